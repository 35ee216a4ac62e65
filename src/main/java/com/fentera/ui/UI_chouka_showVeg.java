package com.fentera.ui;

import com.fentera.GameEngine.Module;

/**
 * The draw screen that shows the drawn vegetables.
 */
public class UI_chouka_showVeg extends Module {

	public UI_chouka_showVeg(int a, int b, int c) {
	}
}
