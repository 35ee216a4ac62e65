package com.fentera.util.libgdx;

/**
 * Spine skeletons shared by every SpineUtil that shows them.
 */
public class SpineData {
	public static void load(String path) {
	}

	public static void unload(String path) {
	}
}
