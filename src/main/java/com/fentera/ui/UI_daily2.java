package com.fentera.ui;

import com.fentera.GameEngine.Module;

import java.util.ArrayList;

/**
 * The daily activity screen.
 */
public class UI_daily2 extends Module {

	/** Parses one reward entry into value, type and amount. */
	public static ArrayList<Integer> loadData(String entry) {
		return null;
	}

	/** The data table file that holds the images of reward type. */
	public static String getJSONPath(int type) {
		return null;
	}

	/** The image folder of reward type. */
	public static String getImgPath(int type) {
		return null;
	}
}
