package com.fentera.ui;

/**
 * The ad buttons of type Ad.AD_5. They are disabled while an ad shows.
 */
public class Ad5 {

	public static void disableAll() {
	}

	public static void enableAll() {
	}

	/** A new fight starts with every ad button reset. */
	public static void resetAll() {
	}
}
