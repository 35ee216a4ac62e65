package com.fentera.key;

/**
 * A key event handed to Module.onKeyUp.
 */
public class SocoKeyEvent {
	public static final int KEYCODE_BACK = 4;
	private final int keyCode;

	public SocoKeyEvent(int keyCode) {
		this.keyCode = keyCode;
	}

	public int getKeyCode() {
		return keyCode;
	}
}
