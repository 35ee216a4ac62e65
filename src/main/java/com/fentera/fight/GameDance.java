package com.fentera.fight;

import com.fentera.GameEngine.MotionEvent;
import com.fentera.key.SocoKeyEvent;

/**
 * The dance (item 3) of a fight.
 */
public class GameDance {

	/** The dance is on screen. */
	public boolean isshowDance;
	/** Start time of the dance, moved on by the pause time. */
	public long timeCount;

	public void loadAssetManager() {
	}

	public void init(GameFight fight) {
	}

	/** Starts the dance; teach is true in the tutorial. */
	public void start(boolean teach) {
	}

	public void saveTime() {
	}

	public void update(float time) {
	}

	public void drawDanceBG() {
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
		return false;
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
