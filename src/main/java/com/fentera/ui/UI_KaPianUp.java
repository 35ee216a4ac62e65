/*
 * Shows a confirmation screen for one of two card upgrade types, with the card's current and next
 * stars, frames, icons and one stat value, and starts the purchase when the confirm button is
 * released. loadAssetManager must run first so that ui exists. initialize then calls initUI to
 * fill the view from card, reads the price and shows one title. A confirm touch sets
 * GameNetData.payLock, which makes paint and onTouchEvent skip the UI. The purchase either goes
 * through Platform.platform.pay directly when GameConfig.danJi is set, sends the upgrade request
 * straight to the socket, or first fetches an order id in pay().
 */
package com.fentera.ui;

import com.SocoNetCallBack;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.net.NetDelegate;
import com.net.Request;
import com.protocol.AckBean;
import com.protocol.request.OrderIdProduceReq;
import com.protocol.request.VegOneKeyAdvanceReq;
import com.protocol.request.VegOneKeyUpStarReq;
import com.protocol.response.ack.OrderIdProduceAck;
import com.fentera.Config;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.data.CollectData;
import com.fentera.data.GameNetData;
import com.fentera.data.localData.Data_Load;
import com.fentera.key.SocoKeyEvent;
import com.fentera.net.Netsender;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.support.pay.PayID;
import com.fentera.support.pay.PaymentListener;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_KaPianUp extends Module {
	/**
	 * Mode values for type: each branch below tests type == TYPE_JINJIE, so any other value
	 * follows the TYPE_JINHUA path.
	 */
	public static int TYPE_JINJIE = 0;
	public static int TYPE_JINHUA = 1;
	private Component ui;
	private int price;
	private int type = 0;
	private int cardID;
	Card card;
	/**
	 * Background and centred image that paint draws instead of the UI while payLock is set on iOS;
	 * both are built in initialize.
	 */
	TextureAtlas.AtlasRegion atlasBack;
	CCImageView imgBackTitle;

	public UI_KaPianUp(int type, int cardID) {
		this.type = type;
		this.cardID = cardID;
	}

	/**
	 * Keeps the card itself, because initUI and the data helpers read its star, grade, level and
	 * equipment through card, not cardID.
	 */
	public UI_KaPianUp(int type, Card card) {
		this.type = type;
		cardID = card.getId();
		this.card = card;
	}

	public void loadAssetManager() {
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_kapian_up_json));
		ui.loadAllTextureAtlas(false);
		ResourceManager.addSound(AudioDef.Sound_U_buyFailS_ogg);
		ResourceManager.addSound(AudioDef.Sound_U_buySuccessS_ogg);
	}

	public void initUI() {
		initStar();
		initKuang();
		initIcon();
		initData();
	}

	/**
	 * Picks the stat from the card id: 99 shows hp, 21 shows imgCoin or imgCatHp values by type,
	 * and every other id shows attack; the current value drops the bonus of equipment already
	 * fitted (equipBonus[1]).
	 */
	public void initData() {
		CCImageView imgHP = (CCImageView) ui.getComponent("kapian_up_arrow1hp");
		CCImageView imgCatHp = (CCImageView) ui.getComponent("kapian_up_arrow1zhaocaimao");
		CCImageView imgAck = (CCImageView) ui.getComponent("kapian_up_arrow1attack");
		CCImageView imgCoin = (CCImageView) ui.getComponent("kapian_up_arrow1maojinbi");

		CCLabelAtlas labelAtlasCur = (CCLabelAtlas) ui.getComponent("kapian_up_arrow1num1");
		CCLabelAtlas labelAtlasNext = (CCLabelAtlas) ui.getComponent("kapian_up_arrow1num2");
		CCImageView imgArrow2 = (CCImageView) ui.getComponent("kapian_up_arrow2");

		CCImageView imgArrow2Hp = (CCImageView) ui.getComponent("kapian_up_arrow2hp");
		CCLabelAtlas labW2B = (CCLabelAtlas) ui.getComponent("item_levelUP_W2B");
		CCLabelAtlas labW1B = (CCLabelAtlas) ui.getComponent("item_levelUP_W1B");

		int hpCur;
		int hpNext;

		if (card.getId() == 99) {
			imgHP.setVisible(true);
			int hpCurTemp = card.getHp();
			int[] equipBonus = loadEquipData(0);
			// Worked case: hp 1200 with 200 from fitted advance items shows 1000 now; if the whole
			// advance set gives 500, the TYPE_JINJIE preview shows 1500.
			hpCur = hpCurTemp - equipBonus[1];
			if (type == TYPE_JINJIE) {
				hpNext = equipBonus[0] + hpCur;
			} else {
				// The sprite id is shifted by 4 - star, so sprite 100 at star 2 becomes 102, and
				// element 2 of the returned array is used as hp.
				int hp = Card.getProperty(card.getId(), card.getSpriteID() + (4 - card.getStar()), 4,
						card.getPropertyArry(), card.getLevel())[2];
				hpNext = hp - equipBonus[1];
			}
			labelAtlasCur.setNumber(String.valueOf(hpCur));
			labelAtlasNext.setNumber(String.valueOf(hpNext));
		} else if (card.getId() == 21) {
			if (type == TYPE_JINJIE) {
				imgCoin.setVisible(true);
				// 金币
				int baseCur = Data_Load.readValueInt("data/localData/tbl_data_player", card.getSpriteID() + "", "INDEX_attack");
				// Subtracts the table's base attack for this sprite, so only the part added on top
				// of the base is shown.
				int coinTemp = card.getAttack() - baseCur;
				int[] equipBonus = loadEquipData(1);
				int coinCur = coinTemp - equipBonus[1];
				int coinNext = equipBonus[0] + coinCur;
				labelAtlasCur.setNumber(String.valueOf(coinCur));
				labelAtlasNext.setNumber(String.valueOf(coinNext));

			} else {
				imgCatHp.setVisible(true);
				// 招财猫
				int baseHpCur = Data_Load.readValueInt("data/localData/tbl_data_player", card.getSpriteID() + "", "INDEX_attack");
				int chengzhangCur = Data_Load.readValueInt("data/localData/tbl_data_player", card.getSpriteID() + "", "INDEX_levelAttack");
				// The next-state row key uses the same sprite id + 4 - star offset as the
				// getProperty calls.
				int baseHpNext = Data_Load.readValueInt("data/localData/tbl_data_player", (card.getSpriteID() + 4 - card.getStar()) + "", "INDEX_attack");
				int chengzhangNext = Data_Load.readValueInt("data/localData/tbl_data_player", (card.getSpriteID() + 4 - card.getStar()) + "", "INDEX_levelAttack");
				// The multiplication happens before the integer division. Base 500, level 11,
				// growth 250 gives 500 + 10*250/100 = 525.
				hpCur = baseHpCur + (card.getLevel() - 1) * chengzhangCur / 100;
				hpNext = baseHpNext + (card.getLevel() - 1) * chengzhangNext / 100;
				labelAtlasCur.setNumber(String.valueOf(hpCur));
				labelAtlasNext.setNumber(String.valueOf(hpNext));
			}
		} else {
			imgAck.setVisible(true);
			// 普通
			int ackTemp = card.getAttack();
			int ackSkill;
			// Card 98 adds no skill attack; other ids add getSkillAddAtk to both values, so the
			// two numbers stay comparable.
			if (card.getId() == 98) {
				ackSkill = 0;

			} else {
				ackSkill = card.getSkillAddAtk();
			}

			int[] equipBonus = loadEquipData(1);
			int ackCur = ackTemp - equipBonus[1] + ackSkill;
			int ackNext;
			if (type == TYPE_JINJIE) {
				ackNext = equipBonus[0] + ackCur;
			} else {
				// Element 0 of the getProperty result is read as attack, matching element 2 as hp
				// in the branch for id 99.
				int ack = Card.getProperty(card.getId(), card.getSpriteID() + (4 - card.getStar()), 4, card.getPropertyArry(), card.getLevel())[0];
				ackNext = ack - equipBonus[1]+ackSkill;
			}
			labelAtlasCur.setNumber(String.valueOf(ackCur));
			labelAtlasNext.setNumber(String.valueOf(ackNext));
		}
	}

	/**
	 * Returns {stat summed over every advance item for this card, stat summed over only the fitted
	 * ones}, with index picking hp, atk or crit from getProprty. The row key is id_grade, for
	 * example 5_3, and advanceIds is split on '|'; slot i of card.equip is matched with the i-th
	 * id, so card.equip needs at least that many slots or the loop throws.
	 */
	public int[] loadEquipData(int index) {
		String[] advanceIds = Data_Load.readValueString("data/localData/tbl_vegetable_advanced",
				card.getId() + "_" + card.getGrade(), "advanceIds").split("\\|");

		int[] bonus = new int[2];
		for (int i = 0; i < advanceIds.length; i++) {
			String addProperty = Data_Load.readValueString("data/localData/tbl_equip", advanceIds[i], "addProperty");
			bonus[0] += getProprty(addProperty)[index];
			if (card.equip[i] == Integer.parseInt(advanceIds[i])) {
				bonus[1] += getProprty(addProperty)[index];
			}
		}
		return bonus;
	}

	/**
	 * Card 99 reads only the hp key and all other cards read atk and crit; keys are looked up
	 * exactly as written, quotes included.
	 */
	public int[] getProprty(String json) {
		int propHp = 0;
		int propAtk = 0;
		int propCrite = 0;
		JsonReader reader = new JsonReader();
		JsonValue data = reader.parse(json);
		if (card.getId() == 99) {
			propHp = data.getInt("'hp'");
		} else {
			propAtk = data.getInt("'atk'");
			// A missing crit is caught and leaves crit at 0, while a missing atk or hp propagates
			// out of JsonValue.getInt.
			try {
				propCrite = data.getInt("'crit'");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return new int[] { propHp, propAtk, propCrite };
	}

	/**
	 * The current icon comes from evolution row id_star; for TYPE_JINHUA the next icon uses row
	 * id_4, otherwise both images get the same region.
	 */
	public void initIcon() {
		CCImageView imgCurIcon = (CCImageView) ui.getComponent("kapian_up_veg1");
		CCImageView imgNextIcon = (CCImageView) ui.getComponent("kapian_up_veg2");
		String icon = Data_Load.readValueString("data/localData/tbl_vegetable_evolution",
				card.getId() + "_" + card.getStar(), "meta");
		String path = "texture/role/" + icon + ".png";
		TextureAtlas.AtlasRegion atlasRegion = ResourceManager.getAtlasRegion(path);
		imgCurIcon.setAtlasRegion(atlasRegion);
		if (type == TYPE_JINHUA) {
			icon = Data_Load.readValueString("data/localData/tbl_vegetable_evolution", card.getId() + "_4", "meta");
			atlasRegion = ResourceManager.getAtlasRegion("texture/role/" + icon + ".png");

		}
		imgNextIcon.setAtlasRegion(atlasRegion);

	}

	/**
	 * Shows the left star matching the current star out of four; the right side mirrors it for
	 * TYPE_JINJIE and otherwise shows only star 4. A star outside 1..4 hides every left star.
	 */
	public void initStar() {
		if (type == TYPE_JINJIE) {
			for (int i = 0; i < 4; i++) {
				if (card.getStar() == i + 1) {
					ui.getComponent("kapian_up_veg1_Astar" + (i + 1)).setVisible(true);
					ui.getComponent("kapian_up_veg2_Bstar" + (i + 1)).setVisible(true);
				} else {
					ui.getComponent("kapian_up_veg1_Astar" + (i + 1)).setVisible(false);
					ui.getComponent("kapian_up_veg2_Bstar" + (i + 1)).setVisible(false);
				}
			}
		} else {
			for (int i = 0; i < 4; i++) {
				if (card.getStar() == i + 1) {
					ui.getComponent("kapian_up_veg1_Astar" + (i + 1)).setVisible(true);
				} else {
					ui.getComponent("kapian_up_veg1_Astar" + (i + 1)).setVisible(false);
				}
				if (i < 3) {
					ui.getComponent("kapian_up_veg2_Bstar" + (i + 1)).setVisible(false);
				} else {
					ui.getComponent("kapian_up_veg2_Bstar" + (i + 1)).setVisible(true);
				}
			}
		}

	}

	/**
	 * Frame names are card_s0 plus the grade, so grade 3 gives card_s03, and TYPE_JINJIE shows the
	 * next grade's frame; at grade 10 or more both regions stay null.
	 */
	public void initKuang() {
		CCImageView imgCur = (CCImageView) ui.getComponent("kapian_up_veg1_kuang");
		CCImageView imgNext = (CCImageView) ui.getComponent("kapian_up_veg2_kuang");
		TextureAtlas.AtlasRegion atlasRegionCur = null;
		TextureAtlas.AtlasRegion atlasRegionNext = null;
		int gradeStep = 0;
		if (type == TYPE_JINJIE) {
			gradeStep = 1;
		}
		if (card.getGrade() < 10) {
			atlasRegionCur = ResourceManager.getAtlasRegion("texture/role/card_s0" + card.getGrade() + ".png");
			atlasRegionNext = ResourceManager.getAtlasRegion("texture/role/card_s0" + (card.getGrade() + gradeStep) + ".png");
		}

		imgCur.setAtlasRegion(atlasRegionCur);
		imgNext.setAtlasRegion(atlasRegionNext);
	}

	public boolean initialize() {
		// ui.init runs before any getComponent call and before initUI, which look up children of
		// the loaded layout.
		ui.init();
		ui.addUITouchListener(this);
		CCImageView imgTitle1 = (CCImageView) ui.getComponent("kapian_up_up1");
		CCImageView imgTitle2 = (CCImageView) ui.getComponent("kapian_up_up2");

		CCImageView imgTitleIos1 = (CCImageView) ui.getComponent("kapian_up_ios1");
		CCImageView imgTitleIos2 = (CCImageView) ui.getComponent("kapian_up_ios2");
		
		// All four titles are hidden first so that only the one chosen by type and platform below
		// stays visible.
		imgTitle1.setVisible(false);
		imgTitle2.setVisible(false);
		imgTitleIos1.setVisible(false);
		imgTitleIos2.setVisible(false);
		initUI();
		if (type == TYPE_JINJIE) {
			if(!Config.isIos()){
				// The price row depends on type and the column on platform: column v normally,
				// platformIos on iOS.
				price = Data_Load.readValueInt("data/localData/tbl_constant", "VEG_ONEKEY_ADVANCE",
						"v");
				imgTitle1.setVisible(true);
			}else{
				price = Data_Load.readValueInt("data/localData/tbl_constant", "VEG_ONEKEY_ADVANCE",
						"platformIos");
				imgTitleIos1.setVisible(true);
			}
			
		} else {
			if(!Config.isIos()){
				price = Data_Load.readValueInt("data/localData/tbl_constant", "VEG_ONEKEYUP_STAR",
						"v");
				imgTitle2.setVisible(true);
			}else{
				price = Data_Load.readValueInt("data/localData/tbl_constant", "VEG_ONEKEYUP_STAR",
						"platformIos");
				imgTitleIos2.setVisible(true);
			}
			
		}
		
		// ios
		CCImageView imgKeFu = (CCImageView) ui.getComponent("kapian_up_kefu");
		if(Config.isIos()){
			imgKeFu.setVisible(false);
		}
		atlasBack = ResourceManager.getTextureAtlasRegionFromCache("texture/black_bg02.png");

		TextureAtlas.AtlasRegion atlastitle = ResourceManager.getTextureAtlasRegionFromCache("texture/ui_text391.png");
		imgBackTitle = new CCImageView("t", atlastitle);
		// Centres the image on the screen using its own width and height.
		imgBackTitle.setX(GameConfig.SW / 2 - imgBackTitle.getWidth() / 2);
		imgBackTitle.setY(GameConfig.SH / 2 - imgBackTitle.getHeight() / 2);
		return false;
	}

	@Override
	public void paint() {
		// Only on iOS does something replace the UI while payLock is set: the background, scaled
		// by screen size over region size plus 5 and shifted by -30 zoomed units so it covers the
		// edges, and then the centred image.
		if (!GameNetData.payLock) {
			ui.paint();
		}
		if (GameNetData.payLock && Config.isIos()) {
			DrawUtil.draw(atlasBack, -30 * GameConfig.f_zoom, -30 * GameConfig.f_zoom,
					0, 0, (float) GameConfig.SW / atlasBack.getRegionWidth() + 5,
					(float) GameConfig.SH / atlasBack.getRegionHeight() + 5, 0, false, false);

			imgBackTitle.paint();
		}

	}

	@Override
	public void run() {
	}

	@Override
	public void release() {
		ResourceManager.unload(AudioDef.Sound_U_buyFailS_ogg);
		ResourceManager.unload(AudioDef.Sound_U_buySuccessS_ogg);
		ui.unLoadAllTextureAtlas();
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		// Touches are dropped while payLock is set, so a second confirm cannot start before a
		// payment callback clears the lock.
		if (!GameNetData.payLock) {
			ui.onTouchEvent(event);
		}
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		// but2 closes the screen; but1 plays both sounds and starts the upgrade for the current
		// type.
		if (event.isUiACTION_UP(ui, "kapian_up_but2")) {
			AudioUtil.PlaySound(AudioDef.Sound_U_buttonS1_ogg);
			GameManager.ChangeModule(null);
		} else if (event.isUiACTION_UP(ui, "kapian_up_but1")) {
			AudioUtil.PlaySound(AudioDef.Sound_U_buttonS1_ogg);
			AudioUtil.PlaySound(AudioDef.Sound_U_buySuccessS_ogg);
			// Set before branching; in the code here only the two danJi payment listeners clear
			// it.
			GameNetData.payLock = true;
			if (type == TYPE_JINJIE) {
				// Stores the title in the static UI_CardStrength1.lvUpTitle before any request or
				// payment starts.
				UI_CardStrength1.lvUpTitle=UI_CardLvUp.TITLE_GRADE_UP;
			
				if (GameConfig.danJi) {
					// Product id 9, or 112 on iOS, is passed to the platform payment along with a
					// new order id and the card id as text.
					int buyID=9;
					if(Config.isIos()){
						buyID=112;
					}
					Platform.platform.pay(buyID, PayID.getOrderID(), new PaymentListener() {

						@Override
						public void payNotify(boolean bSuccess, String order) {
							// Cleared on success and failure alike; on success the collect calls
							// run and then the upgrade request is sent, and the module closes in
							// either case.
							GameNetData.payLock = false;
							if (bSuccess) {


								// A failure in the first collect call is printed and does not stop
								// the upgrade request.
								try {
									CollectData.jifeiCollectData(8);
								} catch (Exception e) {
									e.printStackTrace();
								}
								CollectData.youxigongnengCollectData(10);
								VegOneKeyAdvanceReq.request(Netsender.getSocket(), cardID, true);
							}
							GameManager.ChangeModule(null);
						}
					}, cardID + "");
				}else{
				
				// Without danJi, when payRmb is false the request goes straight to the socket;
				// otherwise pay() gets an order id first.
				if (!GameNetData.payRmb) {

					

					VegOneKeyAdvanceReq.request(Netsender.getSocket(), cardID, true);
				} else {
					pay();
				
				}
				}
			} else {
				UI_CardStrength1.lvUpTitle=UI_CardLvUp.TITLE_STAR_UP;
				if (GameConfig.danJi) {
				
					// The same flow for the other type, with product id 10, or 113 on iOS, and
					// collect codes 9 and 11.
					int buyID=10;
					if(Config.isIos()){
						buyID=113;
					}
					
					Platform.platform.pay(buyID, PayID.getOrderID(), new PaymentListener() {

						@Override
						public void payNotify(boolean bSuccess, String order) {
							GameNetData.payLock = false;
							if (bSuccess) {
								

								try {
									CollectData.jifeiCollectData(9);
								} catch (Exception e) {
									e.printStackTrace();
								}
								CollectData.youxigongnengCollectData(11);
								VegOneKeyUpStarReq.request(Netsender.getSocket(), cardID, true);
								
							}
							GameManager.ChangeModule(null);
						}
					}, cardID + "");
				}else{
				if (!GameNetData.payRmb) {

					VegOneKeyUpStarReq.request(Netsender.getSocket(), cardID, true);
				} else {
					pay();
				}
				}
			}

		}
	}

	/**
	 * Fetches an order id over HTTP, then pays with index 9 or 10 by type on platform 1, or 13 or
	 * 14 when Config.isIos(), else 0. A successful payment only opens UI_waitForSuccess; neither
	 * failure callback does anything.
	 */
	public void pay() {
		OrderIdProduceReq.request(new NetDelegate() {
			@Override
			public boolean callBack(AckBean ack) {
				OrderIdProduceAck orderIdProduceAck = (OrderIdProduceAck) ack;
				int index_ADROID = 0;
				int index_IOS = 0;
				if (Platform.platform.getPaltForm() == 1) {
					// 安卓
					if (type == TYPE_JINJIE) {
						index_ADROID = 9;
					} else {
						index_ADROID = 10;
					}
				} else {
					// ios
					if (Config.isIos()) {
						if (type == TYPE_JINJIE) {
							index_IOS = 13;
						} else {
							index_IOS = 14;
						}

					}

				}

				Platform.platform.pay(
						
						Platform.platform.getPaltForm() == 1 ? index_ADROID : index_IOS,
						orderIdProduceAck.getOrderId(), GameNetData.getMySelf().getUid() + "", 0,
						new PaymentListener() {
							@Override
							public void payNotify(boolean bSuccess, String order) {
								if (bSuccess) {
									GameManager.forbidModule(new UI_waitForSuccess());

								}
							}
						});
				
				return false;
			}

			@Override
			public boolean callBackFailure(int protocolId) {
				return false;
			}

			@Override
			public boolean callBackFailure(Request req) {
				return false;
			}
		}, Netsender.getHttp(SocoNetCallBack.ACCOUNT_SERVER_URL + "Start"), (byte) 3, TYPE_JINJIE + 1, cardID + "",
				true);
	}
}
