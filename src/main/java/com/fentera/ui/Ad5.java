package com.fentera.ui;

/**
 * The ad buttons of type Ad.AD_5. They are disabled while an ad shows.
 */
public class Ad5 {
	private static boolean enabled = true;

	/** Whether the ad buttons take touches now. */
	public static boolean isEnabled() {
		return enabled;
	}

	public static void disableAll() {
		enabled = false;
	}

	public static void enableAll() {
		enabled = true;
	}

	/** A new fight starts with every ad button reset. */
	public static void resetAll() {
		enabled = true;
	}
}
