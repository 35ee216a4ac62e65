package com.fentera.ui;

import com.fentera.GameEngine.Module;

import java.util.ArrayList;

/**
 * The daily activity screen.
 */
public class UI_daily2 extends Module {

	/** Parses one reward entry "value*type*amount" into {value, type, amount}. */
	public static ArrayList<Integer> loadData(String entry) {
		ArrayList<Integer> data = new ArrayList<Integer>();
		for (String str : entry.split("\\*")) {
			data.add(Integer.valueOf(str));
		}
		return data;
	}

	/** The data table that holds the images of reward type (4 equip, 5 and 7 materials, 6 jewel, 8 card, 9 consumable). */
	public static String getJSONPath(int type) {
		switch (type) {
		case 4:
			return "tbl_equip";
		case 5:
			return "tbl_equip_material";
		case 6:
			return "tbl_jewel";
		case 7:
			return "tbl_vegetable_material";
		case 8:
			return "tbl_vegetable_evolution";
		case 9:
			return "tbl_consume";
		}
		return null;
	}

	/** The image folder of reward type: jewels and cards have their own, the rest are equipment images. */
	public static String getImgPath(int type) {
		if (type == 6) {
			return "texture/jewel/";
		} else if (type == 8) {
			return "texture/role/";
		}
		return "texture/equipment/";
	}
}
