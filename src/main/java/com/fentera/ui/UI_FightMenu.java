package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.Teaching.teachData;
import com.fentera.data.BagUnit;
import com.fentera.fight.GameFight;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

/**
 * The menu drawn over a fight (layout fight_main): the buttons of items 1 and 2 and of the dance
 * (item 3), shown for the items the player has, with their counts and cooldowns; the gold, gems and
 * drops won so far, the arena score and the pause button. GameFight drives it and hears its touches.
 */
public class UI_FightMenu extends Module {
	static final String LAYOUT = "uijson/fight_main.json";
	private static UI_FightMenu instance;

	public Component ui;
	GameFight fight;

	public static UI_FightMenu getInstance() {
		if (instance == null) {
			instance = new UI_FightMenu();
		}
		return instance;
	}

	@Override
	public void loadAssetManager() {
		ui = Component.load(ResourceManager.getFile(LAYOUT));
		ui.loadAllTextureAtlas(false);
	}

	public void initialize(GameFight fight) {
		ui.init();
		ui.addUITouchListener(fight);
		for (int i = 1; i <= 3; i++) {
			ui.getComponent("fight_main_Bl" + i).setVisible(fight.getItem(i) != null);
		}
	}

	public void setFight(GameFight fight) {
		this.fight = fight;
	}

	/** Shows the counts of the fight items. */
	public void flushItemNum() {
		for (int i = 1; i <= 3; i++) {
			((CCLabelAtlas) ui.getComponent("fight_main_num" + i)).setNumber(String.valueOf(fight.getItemNum(i)));
		}
	}

	public void flushRewardGem() {
		((CCLabelAtlas) ui.getComponent("fight_main_gem")).setNumber(String.valueOf(fight.getGem));
	}

	public void flushRewardGold() {
		((CCLabelAtlas) ui.getComponent("fight_main_gold")).setNumber(String.valueOf(fight.getgold));
	}

	/** Shows the number of items dropped so far. */
	public void flushdropItem(int num) {
		((CCLabelAtlas) ui.getComponent("fight_main_drop")).setNumber(String.valueOf(num));
	}

	/** Shows the arena score. */
	public void flushScore(int score) {
		ui.getComponent("fight_main_score").setVisible(true);
		((CCLabelAtlas) ui.getComponent("fight_main_score")).setNumber(String.valueOf(score));
	}

	/** The layout, a shade over each item button for the cooldown still to go, and the tutorial's pointer. */
	@Override
	public void paint() {
		ui.paint();
		TextureAtlas.AtlasRegion shade = ResourceManager.getAtlasRegion("fight/cd.png");
		for (int i = 1; i <= 3; i++) {
			BagUnit item = fight.getItem(i);
			Component but = ui.getComponent("fight_main_Bl" + i);
			if (item != null && but.isVisible() && item.getCD() > 0) {
				float left = 1 - (float) (System.currentTimeMillis() - item.getStartCD()) / item.getCD();
				if (left > 0) {
					DrawUtil.draw(shade, but.getX(), but.getY(), 0, 0, but.getWidth() / shade.getRegionWidth(),
							but.getHeight() * left / shade.getRegionHeight(), 0, false, false);
				}
			}
		}
		teachData.paint();
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
	}

	/** The layout takes the touch first, then the tutorial. */
	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
		teachData.onTouchEvent(fight, event);
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui, "fight_main_Bl1")) {
			fight.playItem(1);
		} else if (event.isUiACTION_UP(ui, "fight_main_Bl2")) {
			fight.playItem(2);
		} else if (event.isUiACTION_UP(ui, "fight_main_Bl3")) {
			fight.startDance();
		} else if (event.isUiACTION_UP(ui, "fight_main_pause")) {
			fight.pause();
		}
	}
}
