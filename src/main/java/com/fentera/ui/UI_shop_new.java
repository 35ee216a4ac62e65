package com.fentera.ui;

import com.fentera.GameEngine.Module;

/**
 * The shop.
 */
public class UI_shop_new extends Module {

	/** tab 1 is the gem tab. */
	public UI_shop_new(int tab) {
	}
}
