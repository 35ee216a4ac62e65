package com.fentera.sprites;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.data.localData.Data_Load;
import com.fentera.ui.Card;
import com.fentera.ui.UI_Pause;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;

/**
 * A vegetable of the team, fired by the slingshot with its card's attack. After a shot it waits
 * (isWait) for the cooldown, tbl_constant's VEG_CD milliseconds. State 1 is on the slingshot.
 */
public class Vegetable extends spriteUnit {

	/** Waiting for its cooldown. */
	public boolean isWait;
	/** Cooldown start, the time it was paused at, and the cooldown passed when paused (ms). */
	public long cdTime;
	public long cdPause_start;
	public long cdFrozen;
	protected int atk;
	protected int cd;

	public Vegetable(Card card, float x, float y) {
		this.id = card.getId();
		this.x = x;
		this.y = y;
		atk = card.getAttack();
		cd = Data_Load.readValueInt("data/localData/tbl_constant", "VEG_CD", "v");
		w = h = 40 * GameConfig.f_zoom;
		region = ResourceManager.getAtlasRegion("fight/veg.png");
	}

	/** A copy of veg at x, y, ready. */
	public Vegetable(Vegetable veg, float x, float y) {
		id = veg.id;
		atk = veg.atk;
		cd = veg.cd;
		w = veg.w;
		h = veg.h;
		region = veg.region;
		this.x = x;
		this.y = y;
	}

	public int getAtk() {
		return atk;
	}

	public int getTangGongType() {
		return 0;
	}

	/** Starts the cooldown. */
	public void startCD() {
		isWait = true;
		cdTime = System.currentTimeMillis();
	}

	@Override
	public void update(float time) {
		if (isWait && System.currentTimeMillis() - cdTime >= cd) {
			isWait = false;
		}
	}

	/** While waiting, a shade covers the part of the cooldown still to go; it stands still in a pause. */
	@Override
	public void paint() {
		super.paint();
		if (isWait) {
			long passed = UI_Pause.isPause ? cdFrozen : System.currentTimeMillis() - cdTime;
			float left = Math.max(0, 1 - (float) passed / cd);
			TextureAtlas.AtlasRegion shade = ResourceManager.getAtlasRegion("fight/cd.png");
			DrawUtil.draw(shade, x - w / 2, y - h / 2, 0, 0, w / shade.getRegionWidth(),
					h * left / shade.getRegionHeight(), 0, false, false);
		}
	}
}
