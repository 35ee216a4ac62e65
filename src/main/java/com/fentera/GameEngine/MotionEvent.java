package com.fentera.GameEngine;

import com.fentera.util.ui.Component;

/**
 * A touch in libgdx's y-up screen space.
 */
public class MotionEvent {
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	public static final int ACTION_MOVE = 2;

	private final int action;
	private final float x;
	private final float y;

	public MotionEvent(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	public int getAction() {
		return action;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	/** The event is an up and ui is the component named name. */
	public boolean isUiACTION_UP(Component ui, String name) {
		return action == ACTION_UP && ui != null && name.equals(ui.getName());
	}
}
