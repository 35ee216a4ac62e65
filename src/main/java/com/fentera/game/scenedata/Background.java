package com.fentera.game.scenedata;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;

/**
 * The scrolling background of a fight, built from its scene. Each round is one screen further on.
 */
public class Background {
	/** Frames the move to the next round takes. */
	static final int MOVE_FRAMES = 25;

	/** 1 while the background moves on to the next round. */
	public int state;
	/** The round of the fight, from 0. */
	public int round;
	public float BackGroud_y;
	/** How far a running stage has scrolled. */
	public float moveY;
	/** The last drawn world position; -1 forces a redraw. */
	public float lastWorldX;
	public float lastWorldY;

	SceneData sceneData;
	TextureAtlas.AtlasRegion image;

	public Background(SceneData sceneData, float zoom) {
		this.sceneData = sceneData;
	}

	public void loadAssetManager() {
	}

	public void initialize() {
		image = ResourceManager.getAtlasRegion(SceneData.assetDir + "fight/bg" + sceneData.getSceneId() + ".png");
		state = 0;
		round = 0;
		BackGroud_y = 0;
		moveY = 0;
	}

	/** Draws the scene twice, one screen apart, scrolled by the world y. */
	public void paint() {
		float y = -(lastWorldY % GameConfig.SH);
		float sx = (float) GameConfig.SW / image.getRegionWidth();
		float sy = (float) GameConfig.SH / image.getRegionHeight();
		DrawUtil.draw(image, 0, y, 0, 0, sx, sy, 0, false, false);
		DrawUtil.draw(image, 0, y + GameConfig.SH, 0, 0, sx, sy, 0, false, false);
	}

	/** Moves the background while state is 1; at the next round's screen it stops (state 0). */
	public void move() {
		BackGroud_y += (float) GameConfig.SH / MOVE_FRAMES;
		if (BackGroud_y >= round * GameConfig.SH) {
			BackGroud_y = round * GameConfig.SH;
			state = 0;
		}
	}

	/** Scrolls to the given world position. */
	public void update(float x, float y) {
		lastWorldX = x;
		lastWorldY = y;
	}

	public void setState(int state) {
		this.state = state;
	}
}
