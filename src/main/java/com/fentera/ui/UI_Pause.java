package com.fentera.ui;

import com.fentera.GameEngine.Module;

/**
 * The pause popup over a fight.
 */
public class UI_Pause extends Module {
	/** The pause popup is open. */
	public static boolean isPause;

	public UI_Pause() {
	}

	/** type 1 is the arena pause. */
	public UI_Pause(int type) {
	}
}
