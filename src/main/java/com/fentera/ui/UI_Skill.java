package com.fentera.ui;

import com.fentera.GameEngine.Module;

/**
 * The skill screen.
 */
public class UI_Skill extends Module {

	/** Parses a list of grades, such as the SKILL_UNLOCK_GRADE constant. */
	public static int[] getSkillGradeArray(String grades) {
		return null;
	}
}
