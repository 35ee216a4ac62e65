package com.fentera.fight;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.data.BagUnit;
import com.fentera.key.SocoKeyEvent;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;

/**
 * The dance (item 3) of a fight: for DANCE_TIME after it starts, a tap on a monster strikes it with
 * item 3's damage.
 */
public class GameDance {
	static final long DANCE_TIME = 5000;

	/** The dance is on screen. */
	public boolean isshowDance;
	/** Start time of the dance, moved on by the pause time. */
	public long timeCount;
	GameFight fight;
	TextureAtlas.AtlasRegion bg;

	public void loadAssetManager() {
	}

	public void init(GameFight fight) {
		this.fight = fight;
		isshowDance = false;
		bg = ResourceManager.getAtlasRegion("fight/dance.png");
	}

	/**
	 * Starts the dance; teach is true in the tutorial, else item 3's cooldown starts and its count
	 * (taken by the server on the prop request) is shown anew.
	 */
	public void start(boolean teach) {
		isshowDance = true;
		timeCount = System.currentTimeMillis();
		if (!teach) {
			BagUnit item3 = fight.getItem(3);
			item3.setStartCD(timeCount);
			fight.ui_fight.flushItemNum();
		}
	}

	public void saveTime() {
	}

	public void update(float time) {
		if (isshowDance && System.currentTimeMillis() - timeCount >= DANCE_TIME) {
			isshowDance = false;
		}
	}

	public void drawDanceBG() {
		if (isshowDance) {
			DrawUtil.draw(bg, 0, GameDefence.jidiY, 0, 0, (float) GameConfig.SW / bg.getRegionWidth(),
					(GameConfig.SH - GameDefence.jidiY) / bg.getRegionHeight(), 0, false, false);
		}
	}

	public void paint() {
	}

	public void release() {
	}

	public void onTouchEvent(MotionEvent event) {
	}

	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	public boolean tap(float x, float y, int count, int button) {
		if (!isshowDance) {
			return false;
		}
		for (int i = 0; i < fight.spriteManager.monsterList.size(); i++) {
			if (fight.spriteManager.monsterList.get(i).contains(x, y)) {
				fight.spriteManager.hurt(fight.spriteManager.monsterList.get(i), fight.getitemDamager(3));
			}
		}
		return true;
	}

	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		return false;
	}
}
