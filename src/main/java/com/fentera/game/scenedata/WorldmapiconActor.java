/*
 * Draws one stage icon on a world map and decides whether it can be tapped. init reads a stage id
 * after the base actor data. loadAssetManager registers two atlases. initialize then builds a
 * button, a two-digit number label, up to three stars, spine effects and an optional lock image.
 * It reads open, stars, currentStage, maxOpenStage, hard mode and the reward and nian flags, so
 * those setters must run first. paint draws either the spine effects or the button layers,
 * depending on ifPaintEfect, and hides icons that are horizontally off-screen. release unloads the
 * same two atlases.
 */
package com.fentera.game.scenedata;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.Config;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.Teaching.teachData;
import com.fentera.data.GameNetData;
import com.fentera.data.localData.Data_Load;
import com.fentera.resource.OtherImageDef;
import com.fentera.resource.SpineDef;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.libgdx.SpineUtil;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;

import java.io.DataInputStream;
import java.io.IOException;

public class WorldmapiconActor extends Actor {
	/**
	 * When true, the label shows stageBig instead of stageId, and the label is visible only for
	 * boss types.
	 */
	public static boolean useBigStage = false;
	
	/**
	 * Stage type codes, compared with stageType, which init takes from the actor data id.
	 */
	public static int stageTypeNormal = 1;
	public static int stageTypeBoss = 2;
	public static int stageTypeNight = 3;
	public static int stageTypeTrans = 4;
	public static int stageTypeRun = 7;
	public static int stageTypeRunBoss = 8;

	
	public static String numAtlas = OtherImageDef.worldmapTexture_atlas;
	public static String numPng = OtherImageDef.worldmap_ui_num_n50_png;
	
	public static String hardPng = OtherImageDef.worldmap_stageicon_04_png;
	public static String lockPng = OtherImageDef.worldmap_map_select_lock_png;

	public static String hardPngOther = OtherImageDef.worldmap_ui_icon_n178_png;
	TextureAtlas.AtlasRegion headRegion;

	private  int stageId;
	
	CCButton button;
	CCLabelAtlas stageNum;
	TextureAtlas.AtlasRegion numAtlasRegion;

	CCImageView lockImg;

	CCImageView starLeft;
	CCImageView starMid;
	CCImageView starRight;
	TextureAtlas.AtlasRegion starLeftRegion;
	TextureAtlas.AtlasRegion starMidRegion;
	TextureAtlas.AtlasRegion starRightRegion;

	/**
	 * Reset from GameConfig.f_zoom at the start of every paint.
	 */
	public float zoom = GameConfig.f_zoom; // 缩放比例

	TextureAtlas.AtlasRegion ar = null;
	boolean open;
	/**
	 * -1 means no stars; stars are built and drawn only when this is above zero.
	 */
	private int stars = -1;

	/**
	 * Starts from GameNetData.isHardModel at construction; setHard replaces it.
	 */
	boolean isHard = GameNetData.isHardModel;// 是否为精英模式控制

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	boolean visible = true;

	SpineUtil lock;
	SpineUtil awardSpine;
	SpineUtil arrowSpine;
	int stageType = 0;

	/**
	 * The stage that gets the arrow effect, and whose icon image choice is inverted in getAr.
	 */
	int currentStage = 0;

	/**
	 * Stages with an id above this get lockImg and end up touchable.
	 */
	int maxOpenStage = 0;

	public boolean isRewardStage() {
		return isRewardStage;
	}

	public void setRewardStage(boolean isRewardStage) {
		this.isRewardStage = isRewardStage;
	}

	boolean isRewardStage;
	// 年兽关控制
	boolean isNianShouStage;

	public boolean isNianShouStage() {
		return isNianShouStage;
	}
	public static int getNianShouSceneID() {
		return 1009;
	}

	public void setNianShouStage(boolean isNianShouStage) {
		if(isNianShouStage) {
			System.out.println("isNianShouStage = "+stageId);
		}
		this.isNianShouStage = isNianShouStage;
	}

	SpineUtil nianShouSpine;

	/**
	 * Plays the unlock animation once, and only if initialize created the lock spine.
	 */
	public void setUnlockAction() {
		if (lock != null) {
			lock.setAction(SpineDef.UI_Zjm_Lock_unlock, false, null);
		}

	}

	/**
	 * Normal, night and trans stages use the close image while open and not current, and the open
	 * image otherwise; every other type does the reverse. For example, a normal stage that is
	 * current shows the open image. Hard mode then replaces the choice: boss types get hardPng and
	 * all others get hardPngOther.
	 */
	public TextureAtlas.AtlasRegion getAr() {
		if (isOpen() && currentStage != stageId) {
			if (stageType == stageTypeNormal || stageType == stageTypeNight || stageType == stageTypeTrans) {
				ar = ResourceManager.getAtlasRegion(SceneData.assetDir + getActorData().getClosePng());
			} else {
				ar = ResourceManager.getAtlasRegion(SceneData.assetDir + getActorData().getOpenPng());
			}
		} else {
			if (stageType == stageTypeNormal || stageType == stageTypeNight || stageType == stageTypeTrans) {
				ar = ResourceManager.getAtlasRegion(SceneData.assetDir + getActorData().getOpenPng());
			} else {
				ar = ResourceManager.getAtlasRegion(SceneData.assetDir + getActorData().getClosePng());
			}
		}

		if (isHard) {
			ar = ResourceManager.getAtlasRegion(SceneData.assetDir + hardPngOther);
			if (isBossStage(stageType)) {
				ar = ResourceManager.getAtlasRegion(SceneData.assetDir + hardPng);
			}
		}

		return ar;
	}

	public static boolean isBossStage(int stageType) {
		return stageType == stageTypeBoss || stageType == stageTypeRunBoss;
	}

	@Override
	public void init(DataInputStream dis) throws IOException {
		super.init(dis);
		this.stageId = dis.readInt();
		stageType = getActorData().getId();
	}

	@Override
	public int getType() {
		return 6;
	}

	@Override
	public void loadAssetManager() {
		ResourceManager.addTextureAtlas(SceneData.assetDir + numAtlas);
		ResourceManager.addTextureAtlas(SceneData.assetDir + getActorData().getAtals());
	}

	/**
	 * Pads to two digits, so 7 becomes "07" and 12 stays "12".
	 */
	public void resetNum(int num) {
		if (num < 10) {
			stageNum.setNumber("0" + String.valueOf(num));
		} else {
			stageNum.setNumber(String.valueOf(num));
		}
	}

	int stageBig=0;
	int stageSmall=0;
	
	/**
	 * Must run after the atlases from loadAssetManager are loaded, and after the state setters,
	 * because the layers and touch state depend on them.
	 */
	public void initialize(Module module, int index) {
		button = new CCButton("WorldmapiconActor" + index, getAr());
		button.addUITouchListener(module);
		button.setZoom(zoom);

		numAtlasRegion = ResourceManager.getAtlasRegion(SceneData.assetDir + numPng);
		
		// stageId 5 gives "05"; with useBigStage and stageBig 3 it gives "03".
		String numText= stageId + "";
		if(!useBigStage){
			if (stageId < 10) {
				numText = "0" + stageId ;
			}
		}else{
			numText= stageBig + "";
			if (stageBig < 10) {
				numText = "0" + stageBig ;
			}
		}
		stageNum = new CCLabelAtlas("WorldmapiconActor_stageNum" + index, numText, numAtlasRegion, 1, 10);
		stageNum.setZoom(zoom);
		
		if(useBigStage){
			if(isBossStage(stageType)){
				stageNum.setVisible(true);
			}else{
				stageNum.setVisible(false);
			}
		}
		

		// Inside this branch stars is at least 1, so the left star always gets the n06 region, and
		// the middle and right stars check 2 and 3. For example, stars 2 gives n06, n06, n07. The
		// boss-or-not-hard condition matches the one in paint, so the stars exist whenever paint
		// draws them.
		if (stars > 0) {
			if ((isBossStage(stageType) || !isHard)) {
				if (stars >= 1) {
					starLeftRegion = ResourceManager
							.getAtlasRegion(SceneData.assetDir + OtherImageDef.worldmap_ui_star_n06_png);
				} else {
					starLeftRegion = ResourceManager
							.getAtlasRegion(SceneData.assetDir + OtherImageDef.worldmap_ui_star_n07_png);
				}
				starLeft = new CCImageView("WorldmapiconActor_Star" + index, starLeftRegion);

				if (stars >= 2) {
					starMidRegion = ResourceManager
							.getAtlasRegion(SceneData.assetDir + OtherImageDef.worldmap_ui_star_n06_png);
				} else {
					starMidRegion = ResourceManager
							.getAtlasRegion(SceneData.assetDir + OtherImageDef.worldmap_ui_star_n07_png);
				}
				starMid = new CCImageView("WorldmapiconActor_Star" + index, starMidRegion);

				if (stars >= 3) {
					starRightRegion = ResourceManager
							.getAtlasRegion(SceneData.assetDir + OtherImageDef.worldmap_ui_star_n06_png);
				} else {
					starRightRegion = ResourceManager
							.getAtlasRegion(SceneData.assetDir + OtherImageDef.worldmap_ui_star_n07_png);
				}
				starRight = new CCImageView("WorldmapiconActor_Star" + index, starRightRegion);
			}
		}
		// Reads the stage's unlock flag from tbl_adventure, with the column chosen by
		// Config.config_en; the value 1 combined with GameNetData.unlockStage below the id adds
		// the lock spine.
		int isunlockstage = 0;
		if(Config.config_en){
			isunlockstage =Data_Load.readValueInt("data/localData/tbl_adventure", String.valueOf(stageId), "unlockEn");
		} else {
			isunlockstage =Data_Load.readValueInt("data/localData/tbl_adventure", String.valueOf(stageId), "unlockStage");
		}

		// The current stage gets the arrow, unless friends rank is shown and the stage is still
		// locked, in which case it gets the lock. Other stages get only the lock, and only when
		// locked.
		if (stageId == currentStage) {
			if (Config.showFriendsRank) {

				if (isunlockstage == 1 && GameNetData.unlockStage < currentStage) {
					lock = new SpineUtil();
					lock.init(SpineDef.spine_UI_Zjm_Lock_json, SpineDef.UI_Zjm_Lock_lock);
				} else {
					arrowSpine = new SpineUtil();
					arrowSpine.init(SpineDef.spine_UI_arrows_json, "animation");
				}

			} else {
				arrowSpine = new SpineUtil();
				arrowSpine.init(SpineDef.spine_UI_arrows_json, "animation");
			}
		} else {
		if (isunlockstage == 1 && GameNetData.unlockStage < stageId) {
			lock = new SpineUtil();
			lock.init(SpineDef.spine_UI_Zjm_Lock_json, SpineDef.UI_Zjm_Lock_lock);
			}
		}

		// Always created; paint shows them only while the reward or nian flag is set.
		awardSpine = new SpineUtil();
		awardSpine.init(SpineDef.spine_UI_Bonus_levels_json, "animation");
		
		nianShouSpine = new SpineUtil();
		nianShouSpine.init(SpineDef.spine_UI_arrows_json, "animation2");
		

		if (stageId > maxOpenStage) {
			lockImg = new CCImageView("lockImg", ResourceManager.getAtlasRegion(SceneData.assetDir + lockPng));
			lockImg.addUITouchListener(module);
			lockImg.setZoom(zoom);
		} else {
			lockImg = null;
		}

		// Initial position only; paint moves the button again on every call.
		button.setX(getX() * zoom);
		button.setY(getY() * zoom);

		// Touch rules run in order, and later ones override earlier ones. A hard-mode normal stage
		// that is current is disabled here and re-enabled two steps later. Any stage above
		// maxOpenStage ends up touchable.
		if (!open || stageType == stageTypeNormal) {
			if (GameNetData.normalStargeOpen && currentStage >= stageId) {
			} else {
				button.setTouchAble(false);
			}
		}

		if (isHard && stageType == stageTypeNormal) {
			button.setTouchAble(false);
		}

		if (currentStage == stageId) {
			button.setTouchAble(true);
		}
		
		if(stageId > maxOpenStage){
			button.setTouchAble(true);
		}
	}

	/**
	 * x and y are a scroll offset, subtracted from the zoomed map position of the icon.
	 */
	public void paint(float x, float y, boolean ifPaintEfect) {
		zoom = GameConfig.f_zoom;
		x = getX() * zoom - x;
		y = getY() * zoom - y;

		if (ifPaintEfect) {
			// arrow
			if (arrowSpine != null) {
				// The arrow is hidden while teaching is active.
				if (!teachData.isNowTeach()) {
					arrowSpine.update(x + button.getWidth() / 2, y + button.getHeight(), 0.7f, 0.7f, 0, false, false,
							null);
					arrowSpine.draw();
				}
			}
			// lock
			if (lock != null) {
				// The lock effect is drawn only outside hard mode.
				if (!isHard) {
					lock.update(x + button.getWidth() / 2, y + button.getHeight(), 0.7f, 0.7f, 0, false, false, null);
					lock.update(x + button.getWidth() / 2, y, 0.5f, 0.5f, 0, false, false, null);
					lock.draw();
				}
			}
			// award
			if (awardSpine != null) {
				if (isRewardStage()) {
					awardSpine.update(x + button.getWidth() / 2, y + button.getHeight(), 0.8f, 0.8f, 0, false, false,
							null);
					awardSpine.draw();
				}
			}
			
			// 年兽
			if (nianShouSpine != null) {
				if (isNianShouStage()) {
					nianShouSpine.update(x + button.getWidth() / 2, y + button.getHeight(), 0.8f, 0.8f, 0, false, false,
							null);
					nianShouSpine.draw();
				}
			}
			
			
		} else {

			TextureAtlas.AtlasRegion ar = getAr();
			// 添加图片裁切
			if (visible && (x + ar.getRegionWidth() * zoom) > 0 && x < GameConfig.SW) {
				button.setVisible(true);
				button.replaceAtlasRegion(ar);
				button.setX(x);
				button.setY(y);
				button.paint();
				// The number is skipped for night and trans types, and for non-boss types in hard
				// mode.
				if (stageType != stageTypeNight 
					&& stageType != stageTypeTrans) {
					if (!isHard || isBossStage(stageType)) {
						stageNum.setX((button.getWidth()-stageNum.getWidth())/2 + x);
						stageNum.setY((button.getHeight()-stageNum.getHeight())*3/4 + y);
						stageNum.paint();
					}
				}

				if (stars > 0) {
					if ((isBossStage(stageType) || !isHard)) {
						float starOffY=2;
						float starOffX=1;
						// With starOffX 1, the side stars sit one star width from the centred
						// middle star, pulled in by zoom on each side. All three rows sit 12*zoom
						// below 20% of the button height.
						starMid.setX((button.getWidth()-starMid.getWidth())/2 + x);
						starMid.setY(button.getHeight()*0.2f + y - (10+starOffY)*zoom);
						starMid.paint();

						starLeft.setX((button.getWidth()-starLeft.getWidth())/2 + x - starLeft.getWidth()/starOffX-1*(starOffX-2)*zoom);
						starLeft.setY(button.getHeight()*0.2f + y - (10+starOffY)*zoom);
						starLeft.paint();

						starRight.setX((button.getWidth()-starRight.getWidth())/2 + x + starRight.getWidth()/starOffX+1*(starOffX-2)*zoom);
						starRight.setY(button.getHeight()*0.2f + y - (10+starOffY)*zoom);
						starRight.paint();
					}
				}
				
				

				if (lockImg != null) {
					// The lock image is drawn only when the button's x or y is positive.
					if (button.getX() > 0 || button.getY() > 0) {
						lockImg.setVisible(true);
						lockImg.setX(button.getX() + (button.getWidth() - lockImg.getWidth()) / 2);
						lockImg.setY(button.getY() + (button.getHeight() - lockImg.getHeight()) / 2);
						lockImg.paint();
					}
				}
			} else {
				button.setVisible(false);
			}

		}
	}

	@Override
	public void release() {
		ResourceManager.unload(SceneData.assetDir + getActorData().getAtals());
		ResourceManager.unload(SceneData.assetDir + numAtlas);
	}

	@Override
	public WorldmapiconData getActorData() {
		// The cast requires the actor's data to be a WorldmapiconData.
		return (WorldmapiconData) super.getActorData();
	}

	// ===============API====================//

	public void onTouchEvent(MotionEvent event) {
		// Only the button gets the event here; lockImg got its own module listener in initialize.
		button.onTouchEvent(event);
	}

	public int getStageId() {
		return stageId;
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public int getStars() {
		return stars;
	}

	/**
	 * Ignored while the stage is closed, so setOpen must come before this call.
	 */
	public void setStars(int stars) {
		if (open) {
			this.stars = stars;
		}
	}

	public boolean isHard() {
		return isHard;
	}

	public void setHard(boolean isHard) {
		this.isHard = isHard;
	}

	public TextureAtlas.AtlasRegion getHeadRegion() {
		return headRegion;
	}

	public void setCurrentStage(int currentStage) {
		this.currentStage = currentStage;
	}

	public CCButton getButton() {
		return button;
	}

	public int getStageType() {
		return stageType;
	}

	public void setStageType(int stageType) {
		this.stageType = stageType;
	}

	public int getMaxOpenStage() {
		return maxOpenStage;
	}

	public void setMaxOpenStage(int maxOpenStage) {
		this.maxOpenStage = maxOpenStage;
	}

	public int getStageBig() {
		return stageBig;
	}

	public void setStageBig(int stageBig) {
		this.stageBig = stageBig;
	}

	public int getStageSmall() {
		return stageSmall;
	}

	public void setStageSmall(int stageSmall) {
		this.stageSmall = stageSmall;
	}
	
	
}
