package com.fentera.ui;

import com.fentera.GameEngine.Module;

/**
 * The popup that tells a feature has been unlocked.
 */
public class UI_unlockCaution extends Module {

	public UI_unlockCaution(int id) {
	}
}
