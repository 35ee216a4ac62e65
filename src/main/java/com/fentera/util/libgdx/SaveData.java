package com.fentera.util.libgdx;

import com.fentera.GameEngine.GameSave;

/**
 * Files the game writes, and its save game.
 */
public class SaveData {
	/**
	 * internal: a missing file is read from the packaged copy. external: the file is on external
	 * storage rather than in the local files.
	 */
	public static byte[] loadFile(String name, boolean internal) {
		return null;
	}

	public static byte[] loadFile(String name, boolean internal, boolean external) {
		return null;
	}

	public static void saveFile(String name, byte[] data, boolean internal) {
	}

	public static void saveFile(String name, byte[] data, boolean internal, boolean external) {
	}

	public static void delete(String name) {
	}

	/** Unpacks a zip into dir. */
	public static void exportZip(String dir, byte[] zip) {
	}

	public static void saveData(GameSave gs) {
	}

	public static void loadGame(GameSave gs) {
	}
}
