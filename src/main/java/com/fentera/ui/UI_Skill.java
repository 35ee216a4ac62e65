package com.fentera.ui;

import com.fentera.GameEngine.Module;

/**
 * The skill screen.
 */
public class UI_Skill extends Module {

	/**
	 * Parses a "|"-separated list of grades, such as the SKILL_UNLOCK_GRADE constant: "3|5|8" gives
	 * {3, 5, 8}.
	 */
	public static int[] getSkillGradeArray(String grades) {
		String[] strs = grades.split("\\|");
		int[] gradeArray = new int[strs.length];
		for (int i = 0; i < strs.length; i++) {
			gradeArray[i] = Integer.parseInt(strs[i]);
		}
		return gradeArray;
	}
}
