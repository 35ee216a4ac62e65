package com.fentera.util.ui;

/**
 * Shows and removes the device's text fields from the game thread.
 */
public abstract class handler {
	/** Shows one text field per row of {x, y, w, h}. */
	public abstract void send(int index, int[][] postion);

	/** Removes every text field. */
	public abstract void clear();
}
