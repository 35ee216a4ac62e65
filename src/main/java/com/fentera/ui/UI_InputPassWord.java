package com.fentera.ui;

import com.fentera.GameEngine.Module;

/**
 * The password entry popup.
 */
public class UI_InputPassWord extends Module {

	public UI_InputPassWord(int type) {
	}
}
