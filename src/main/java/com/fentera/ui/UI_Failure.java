package com.fentera.ui;

import com.fentera.GameEngine.Module;

/**
 * The screen shown after a lost fight.
 */
public class UI_Failure extends Module {
	/** A caution popup is open over the failure screen. */
	public static boolean failureCaution;
}
