package com.fentera.ui;

import com.fentera.GameEngine.Module;

/**
 * A popup with a message.
 */
public class UI_Message extends Module {

	public UI_Message(int type, String message) {
	}
}
