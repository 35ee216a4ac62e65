package com.fentera.ui;

import com.fentera.GameEngine.Module;

/**
 * The screen before a fight.
 */
public class UI_FightPrepare extends Module {

	/** -1 when the monster id is not a boss. */
	public static int haveBoss(int id) {
		return 0;
	}
}
