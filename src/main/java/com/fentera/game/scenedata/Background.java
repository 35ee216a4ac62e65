package com.fentera.game.scenedata;

/**
 * The scrolling background of a fight, built from its scene.
 */
public class Background {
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

	public Background(SceneData sceneData, float zoom) {
	}

	public void loadAssetManager() {
	}

	public void initialize() {
	}

	public void paint() {
	}

	/** Moves the background while state is 1. */
	public void move() {
	}

	/** Scrolls to the given world position. */
	public void update(float x, float y) {
	}

	public void setState(int state) {
		this.state = state;
	}
}
