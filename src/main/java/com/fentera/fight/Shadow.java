package com.fentera.fight;

/**
 * The dark of the night stage.
 */
public class Shadow {

	public void loadRes() {
	}

	public void init() {
	}

	public void update(float time) {
	}

	public void paint() {
	}

	public void release() {
	}
}
