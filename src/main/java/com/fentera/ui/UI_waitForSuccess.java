package com.fentera.ui;

import com.fentera.GameEngine.Module;

/**
 * The popup that waits for a payment to be confirmed.
 */
public class UI_waitForSuccess extends Module {

	public UI_waitForSuccess() {
	}
}
