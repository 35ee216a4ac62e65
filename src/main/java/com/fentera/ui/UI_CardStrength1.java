package com.fentera.ui;

import com.badlogic.gdx.utils.JsonValue;
import com.fentera.GameEngine.Module;
import com.fentera.data.localData.Data_Load;

/**
 * Card strengthening screen.
 */
public class UI_CardStrength1 extends Module {
	/** The title the level-up result shows: UI_CardLvUp.TITLE_STAR_UP or TITLE_GRADE_UP. */
	public static int lvUpTitle;
	/** The highest grade a card can reach: the top one of tbl_vegetable_advanced's rows <id>_<grade>. */
	public static int maxGrade = readMaxGrade();

	private static int readMaxGrade() {
		int max = 0;
		for (JsonValue row : Data_Load.getJsonValue("data/localData/tbl_vegetable_advanced")) {
			max = Math.max(max, Integer.parseInt(row.name.substring(row.name.indexOf('_') + 1)));
		}
		return max;
	}

	/** Whether the equipment id can be crafted from held materials. */
	public static boolean checkMixCount(int id) {
		return false;
	}

	/** Takes the card a level-up produced. */
	public static void setUpdate(Card card) {
	}
}
