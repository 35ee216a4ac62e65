package com.fentera.ui;

import com.fentera.GameEngine.Module;

/**
 * Card strengthening screen.
 */
public class UI_CardStrength1 extends Module {
	/** The title the level-up result shows: UI_CardLvUp.TITLE_STAR_UP or TITLE_GRADE_UP. */
	public static int lvUpTitle;
	/** The highest grade a card can reach. */
	public static int maxGrade;

	/** Whether the equipment id can be crafted from held materials. */
	public static boolean checkMixCount(int id) {
		return false;
	}

	/** Takes the card a level-up produced. */
	public static void setUpdate(Card card) {
	}
}
