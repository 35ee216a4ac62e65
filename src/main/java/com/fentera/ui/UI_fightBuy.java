package com.fentera.ui;

import com.fentera.data.BagUnit;
import com.fentera.GameEngine.Module;

/**
 * The popup that offers to buy a fight item the player has run out of.
 */
public class UI_fightBuy extends Module {

	public UI_fightBuy(BagUnit item) {
	}
}
