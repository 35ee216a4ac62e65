/*
 * Shows a card level-up panel that compares the card before (card1) and after (card2) a star-up or
 * a grade-up. loadAssetManager queues the layout, particle and sound, and initialize then fills
 * the layout's icons, frames, stars and attack labels. run and paint drive a one-shot sound and a
 * particle effect each frame. For card id 21, initialize recomputes or offsets the attack numbers
 * from the player table before they are shown. Pressing OK hands card2 to UI_CardStrength1 and
 * calls GameManager.ChangeModule(null), and the share button passes a star text to the platform
 * share call.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.fentera.Config;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.data.localData.Data_Load;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.ParticleDef;
import com.fentera.support.pay.DialogListener;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ParticleUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_CardLvUp extends Module {
	private Component ui;
	private CCImageView imgTitel;
	/**
	 * Only TITLE_STAR_UP is ever tested, so any other value takes the grade-up path both in
	 * initialize and when sharing.
	 */
	private int title;
	private Card card1;
	private Card card2;
	private ParticleEffect EffCORPLVUP;
	public static int TITLE_STAR_UP = 1;
	public static int TITLE_GRADE_UP = 2;
	/**
	 * Set true at the end of initialize and cleared by the first run, so the level-up sound plays
	 * once per display.
	 */
	private boolean isPlaySound;
	/**
	 * These hold the before and after attack values shown on the panel; for card id 21, initialize
	 * overwrites or offsets them first.
	 */
	private int oldAtk;
	private int currentAtk;

	public UI_CardLvUp(int title, Card card1, Card card2,int oldAtk,int currentAtk) {
		this.title = title;
		this.card1 = card1;
		this.card2 = card2;
		this.oldAtk=oldAtk;
		this.currentAtk=currentAtk;
	}

	@Override
	public void loadAssetManager() {
		ui = Component
				.load(ResourceManager
						.getFile(CocoUIDef.uijson_item_levelUP_json));
		ui.loadAllTextureAtlas(false);
		// Both the particle and the music queued here are unloaded again in release.
		ResourceManager.addParticle(ParticleDef.particle_EFF_Corp_Lvup_p);
		ResourceManager.addMusic(AudioDef.Sound_U_levelup_ogg);
	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		EffCORPLVUP = ParticleUtil
				.getParticleFromPool(ParticleDef.particle_EFF_Corp_Lvup_p);
		// The title image's y position is the vertical anchor for the particle effect in run.
		imgTitel = (CCImageView) ui.getComponent("item_levelUP_shine");

		CCImageView imgGradeUp = (CCImageView) ui
				.getComponent("item_levelUP_itemLevel");
		// 升级图标
		CCImageView imgStarUp = (CCImageView) ui
				.getComponent("item_levelUP_StarLevel");
		// Exactly one of the grade-up and star-up icons is shown.
		if (title == TITLE_STAR_UP) {
			imgGradeUp.setVisible(false);
			imgStarUp.setVisible(true);
		} else {
			imgGradeUp.setVisible(true);
			imgStarUp.setVisible(false);
		}
		// 素材图标
		CCImageView imgIcon = (CCImageView) ui.getComponent("item_levelUP_veg1");
		// 卡牌id
		String icon = Data_Load.readValueString(
				"data/localData/tbl_vegetable_evolution", card1.getId() + "_"
						+ card1.getStar(), "meta");
		// The evolution table is keyed by id_star, so id 12 at star 3 reads row 12_3, and that
		// row's meta value names the role texture.
		String path = "texture/role/" + icon + ".png";
		TextureAtlas.AtlasRegion atlasRegion = ResourceManager
				.getAtlasRegion(path);
		imgIcon.setAtlasRegion(atlasRegion);

		// 卡牌品质
		CCImageView imgIconK = (CCImageView) ui.getComponent("item_levelUP_A10");
		// Grades below 10 get a zero pad so the frame name always has two digits: grade 7 gives
		// card_s07.png, and grade 12 gives card_s12.png.
		if (card1.getGrade() < 10) {
			atlasRegion = ResourceManager.getAtlasRegion("texture/role/"
					+ "card_s0" + card1.getGrade() + ".png");

		} else {
			atlasRegion = ResourceManager.getAtlasRegion("texture/role/"
					+ "card_s" + card1.getGrade() + ".png");

		}
		imgIconK.setAtlasRegion(atlasRegion);

		// 星级
		CCImageView imgStar = null;
		// Only the star slot that matches the star count is shown, out of slots 1 to 4; a star
		// count outside 1 to 4 leaves all four hidden.
		for (int i = 0; i < 4; i++) {
			imgStar = (CCImageView) ui.getComponent("item_levelUP_Astar"
					+ (i + 1));
			if (i + 1 == card1.getStar()) {
				imgStar.setVisible(true);
			} else {
				imgStar.setVisible(false);
			}
		}

		// 素材图标
		CCImageView imgIcon1 = (CCImageView) ui.getComponent("item_levelUP_veg2");
		// 卡牌id
		String icon1 = Data_Load.readValueString(
				"data/localData/tbl_vegetable_evolution", card2.getId() + "_"
						+ card2.getStar(), "meta");
		// This repeats the id_star texture lookup for the card after the change.
		atlasRegion = ResourceManager.getAtlasRegion("texture/role/" + icon1
				+ ".png");
		imgIcon1.setAtlasRegion(atlasRegion);

		// 卡牌品质
		CCImageView imgIconK1 = (CCImageView) ui.getComponent("item_levelUP_B10");
		if (card2.getGrade() < 10) {
			atlasRegion = ResourceManager.getAtlasRegion("texture/role/"
					+ "card_s0" + card2.getGrade() + ".png");

		} else {
			atlasRegion = ResourceManager.getAtlasRegion("texture/role/"
					+ "card_s" + card2.getGrade() + ".png");

		}
		imgIconK1.setAtlasRegion(atlasRegion);

		// 星级
		for (int i = 0; i < 4; i++) {
			imgStar = (CCImageView) ui.getComponent("item_levelUP_Bstar"
					+ (i + 1));
			if (i + 1 == card2.getStar()) {
				imgStar.setVisible(true);
			} else {
				imgStar.setVisible(false);
			}
		}

		// 数值

		CCLabelAtlas lab_property1 = (CCLabelAtlas) ui
				.getComponent("item_levelUP_W2");
		// lab_property1 (W2) later shows oldAtk, and lab_property2 (W1) shows currentAtk.
		CCLabelAtlas lab_property2 = (CCLabelAtlas) ui
				.getComponent("item_levelUP_W1");
		CCLabelAtlas lab_property1B = (CCLabelAtlas) ui
				.getComponent("item_levelUP_W2B");
		CCLabelAtlas lab_property2B = (CCLabelAtlas) ui
				.getComponent("item_levelUP_W1B");

		CCImageView imgAck1Zi = (CCImageView) ui
				.getComponent("item_levelUP_Wname3");
		CCImageView imgHp1Zi = (CCImageView) ui
				.getComponent("item_levelUP_Wname2");
		CCImageView imgAck2Zi = (CCImageView) ui
				.getComponent("item_levelUP_W4B");
		CCImageView imgHp2Zi = (CCImageView) ui
				.getComponent("item_levelUP_W4C");

		CCImageView imgJT2 = (CCImageView) ui.getComponent("item_levelUP_W3B");

		int property1 = 0;
		int property2 = 0;

		// Card id 99 reads property slot 2 and shows the HP caption, while every other card reads
		// slot 0 and shows the attack caption; the second card's captions and the arrow stay
		// hidden in both cases.
		if (card1.getId() == 99) {
			property1 = card1.getProperty()[2];
			property2 = card2.getProperty()[2];
			imgAck1Zi.setVisible(false);
			imgHp1Zi.setVisible(true);
			imgAck2Zi.setVisible(false);
			imgHp2Zi.setVisible(false);
			imgJT2.setVisible(false);
		} else {
			property1 = card1.getProperty()[0];
			property2 = card2.getProperty()[0];
			imgAck1Zi.setVisible(true);
			imgHp1Zi.setVisible(false);
			imgAck2Zi.setVisible(false);
			imgHp2Zi.setVisible(false);
			imgJT2.setVisible(false);
		}

		// card 21 shows its own attack values, read from the player table
		if (card1.getId() == 21) {
			// The old sprite id comes from card1's id_star row, whereas the new one is taken from
			// card2.getSpriteID() directly.
			int spriteID1 = Data_Load.readValueInt(
					"data/localData/tbl_vegetable_evolution", card1.getId() + "_"
							+ card1.getStar(), "spriteId");
			if (title == TITLE_STAR_UP) {
				imgAck1Zi.setVisible(false);
				// Star-up hides maojinbi and shows zhaocaimao, and grade-up does the reverse.
				ui.getComponent("item_levelUP_maojinbi").setVisible(false);
				ui.getComponent("item_levelUP_zhaocaimao").setVisible(true);
				int baseHpCur = Data_Load.readValueInt(
						"data/localData/tbl_data_player", spriteID1+"",
						"INDEX_attack");
				int chengzhangCur = Data_Load.readValueInt(
						"data/localData/tbl_data_player", spriteID1+"",
						"INDEX_levelAttack");
				int baseHpNext = Data_Load.readValueInt(
						"data/localData/tbl_data_player", card2.getSpriteID()+"",
						"INDEX_attack");
				int chengzhangNext = Data_Load.readValueInt(
						"data/localData/tbl_data_player", card2.getSpriteID()+"",
						"INDEX_levelAttack");
				
				// Star-up branch: the table base attack plus a per-level step in hundredths,
				// using card1's level for both values. Integer division runs after the multiply,
				// so base 500, step 250, level 3 gives 500 + 2*250/100 = 505.
				oldAtk=baseHpCur+(card1.getLevel()-1)*chengzhangCur/100;
				currentAtk=baseHpNext+(card1.getLevel()-1)*chengzhangNext/100;
			} else {
				imgAck1Zi.setVisible(false);
				ui.getComponent("item_levelUP_maojinbi").setVisible(true);
				ui.getComponent("item_levelUP_zhaocaimao").setVisible(false);
				
				int baseCur = Data_Load.readValueInt(
						"data/localData/tbl_data_player", spriteID1+"",
						"INDEX_attack");
				// In the grade-up case the base attack of card1's sprite is subtracted from both
				// passed-in values, so passing 800 and 950 with a base of 500 displays 300 and
				// 450.
				oldAtk-=baseCur;
				currentAtk-=baseCur;
			}

		}

		// These lines run for every card, so they show the recomputed values for card 21 and the
		// constructor's values for any other card.
		lab_property1.setNumber("" + oldAtk, 1);
		lab_property2.setNumber("" + currentAtk, 1);

		isPlaySound = true;

		// The share button is touched only when Config.config_en is set, and it is shown only when
		// the grade actually rose.
		if (Config.config_en) {
			if (card1.getGrade() < card2.getGrade()) {
				ui.getComponent("item_levelUP_btshare").setVisible(true);
			} else {
				ui.getComponent("item_levelUP_btshare").setVisible(false);
			}
		}

		return false;

	}

	/**
	 * Sums one stat over the equipment ids listed in card1's id_grade row of the advanced table.
	 * index picks the slot from getProprty: 0 hp, 1 atk, 2 crit. bonus[0] totals every listed
	 * item, while bonus[1] counts only items whose id equals card1.equip at the same position. For
	 * example, ids 3|7 giving atk 10 and 20 with equip {3,5} return {30,10} for index 1.
	 */
	public int[] loadEquipData(int index) {
		String[] advanceIds = Data_Load
				.readValueString("data/localData/tbl_vegetable_advanced",
						card1.getId() + "_" + card1.getGrade(), "advanceIds")
				.split("\\|");
		int[] bonus = new int[2];
		for (int i = 0; i < advanceIds.length; i++) {
			String addProperty = Data_Load.readValueString("data/localData/tbl_equip",
					advanceIds[i], "addProperty");
			bonus[0] += getProprty(addProperty)[index];
			if (card1.equip[i] == Integer.parseInt(advanceIds[i])) {
				bonus[1] += getProprty(addProperty)[index];
			}

		}
		return bonus;
	}

	/**
	 * Parses an addProperty JSON text into {hp, atk, crit}. Card id 99 reads only hp, and other
	 * cards read atk and crit. A failing crit read is printed and left at 0, but a failing hp or
	 * atk read propagates to the caller.
	 */
	public int[] getProprty(String json) {
		int propHp = 0;// 生命
		int propAtk = 0;// 攻击
		int propCrite = 0;// 暴击
		JsonValue data = new JsonReader().parse(json);
		if (card1.getId() == 99) {
			propHp = data.getInt("'hp'");
		} else {
			propAtk = data.getInt("'atk'");
			try {
				propCrite = data.getInt("'crit'");
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		return new int[] { propHp, propAtk, propCrite };
	}

	@Override
	public void paint() {
		// The effect is drawn after the layout so that it appears on top of the panel.
		ui.paint();
		ParticleUtil.draw(EffCORPLVUP);
	}

	@Override
	public void run() {
		if (isPlaySound) {
			AudioUtil.PlayMusic(AudioDef.Sound_U_levelup_ogg, false);
			isPlaySound = false;
		}
		// The effect is re-centred on the panel's horizontal middle at the title's y every frame,
		// so it follows the panel if the panel moves.
		EffCORPLVUP.setPosition(ui.getX() + (ui.getWidth() / 2.0F),
				imgTitel.getY());
		ParticleUtil.update(EffCORPLVUP);
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
		ResourceManager.unload(ParticleDef.particle_EFF_Corp_Lvup_p);
		ResourceManager.unload(AudioDef.Sound_U_levelup_ogg);

	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		// Key releases are not handled here.
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		// Touches go to the layout, which calls back onUITouchEvent through the listener
		// registered in initialize.
		ui.onTouchEvent(event);
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui, "item_levelUP_buttomOK")) {
			AudioUtil.PlaySound(AudioDef.Sound_U_buttonS1_ogg);
			// card2 is handed to UI_CardStrength1 before the module change.
			UI_CardStrength1.setUpdate(card2);
			GameManager.ChangeModule(null);
		} else if (event.isUiACTION_UP(ui, "item_levelUP_btshare")) {
			AudioUtil.PlaySound(AudioDef.Sound_U_buttonS1_ogg);
			String shareText;
			// Star-up appends "star" to card2's star count, so 3 becomes "3star"; grade-up sends
			// the bare count. Both listener callbacks do nothing.
			if (title == TITLE_STAR_UP) {
				shareText = card2.getStar() + "star";
			} else {
				shareText = card2.getStar() + "";
			}
			Platform.platform.share(5, new DialogListener() {
				@Override
				public void confirm() {
				}

				@Override
				public void cancel() {
				}
			}, shareText);
		}

	}

}
