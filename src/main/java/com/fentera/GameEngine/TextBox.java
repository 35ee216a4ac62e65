package com.fentera.GameEngine;

/**
 * A text box: alignment flags and the text's scale.
 */
public class TextBox {
	public static final int LEFT = 0;
	public static final int HCENTER = 1;
	public static final int RIGHT = 2;

	private float scale = 1;

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}
}
