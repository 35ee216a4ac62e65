package com.fentera.ui;

import com.fentera.GameEngine.Module;

/**
 * The pet screen.
 */
public class UI_PetMain extends Module {

	public static int getPetLevel() {
		return 0;
	}
}
