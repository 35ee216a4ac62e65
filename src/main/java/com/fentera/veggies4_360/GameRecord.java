package com.fentera.veggies4_360;

import com.fentera.GameEngine.GameSave;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Save games as object streams in the activity's files folder, one file per name.
 */
public class GameRecord {
	private static File file(String name) {
		return new File(MainActivity.getActivity().getFilesDir(), name);
	}

	public static void saveGame(String name, GameSave gs) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(name)));
			try {
				gs.writefile(out);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Leaves gs as it is when there is no save yet. */
	public static void loadGame(String name, GameSave gs) {
		File f = file(name);
		if (!f.exists()) {
			return;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(f));
			try {
				gs.loadfile(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
