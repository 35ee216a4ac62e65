package com.fentera.ui;

import com.fentera.GameEngine.Module;

/**
 * The main menu.
 */
public class UI_MainMenu extends Module {
	/** The selected tab of the bottom bar; 0 is the first. */
	public static int Bottom_chose_index;

	public UI_MainMenu() {
	}
}
