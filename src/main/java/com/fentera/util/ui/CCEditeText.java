package com.fentera.util.ui;

/**
 * A text field of the device, laid over the game at x, y, w, h.
 */
public abstract class CCEditeText {
	public abstract void init(int x, int y, int w, int h);

	public abstract void show();

	public abstract String getText();
}
