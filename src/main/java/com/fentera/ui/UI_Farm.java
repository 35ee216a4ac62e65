package com.fentera.ui;

import com.fentera.GameEngine.Module;

/**
 * The farm screen.
 */
public class UI_Farm extends Module {
	/** Set when the farm fertility changed and must be redisplayed. */
	public static boolean isUpdateFertility;
}
