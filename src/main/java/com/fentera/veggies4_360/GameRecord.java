package com.fentera.veggies4_360;

import com.fentera.GameEngine.GameSave;

/**
 * Save games as files of the activity, named by name.
 */
public class GameRecord {
	public static void saveGame(String name, GameSave gs) {
	}

	public static void loadGame(String name, GameSave gs) {
	}
}
