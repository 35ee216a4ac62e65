package com.fentera.ui;

import com.fentera.GameEngine.Module;

/**
 * The bag screen.
 */
public class UI_Package extends Module {

	/** How many of item id of the given type the player holds. */
	public static int getItemUseCount(int type, int id) {
		return 0;
	}
}
