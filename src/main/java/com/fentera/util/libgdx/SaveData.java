package com.fentera.util.libgdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.StreamUtils;
import com.fentera.GameEngine.GameSave;
import com.fentera.util.platform.Platform;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Files the game writes, kept in libgdx's local storage, and its save game, which goes through the
 * platform.
 */
public class SaveData {

	private static FileHandle file(String name, boolean external) {
		return external ? Gdx.files.external(name) : Gdx.files.local(name);
	}

	/**
	 * internal: a missing file is read from the packaged copy. null when neither exists.
	 */
	public static byte[] loadFile(String name, boolean internal) {
		return loadFile(name, internal, false);
	}

	/**
	 * external: the file is on external storage rather than in the local files.
	 */
	public static byte[] loadFile(String name, boolean internal, boolean external) {
		FileHandle f = file(name, external);
		if (!f.exists() && internal) {
			f = Gdx.files.internal(name);
		}
		return f.exists() ? f.readBytes() : null;
	}

	public static void saveFile(String name, byte[] data, boolean internal) {
		saveFile(name, data, internal, false);
	}

	/** Packaged files cannot be written, so internal does not change where the file goes. */
	public static void saveFile(String name, byte[] data, boolean internal, boolean external) {
		file(name, external).writeBytes(data, false);
	}

	public static void delete(String name) {
		Gdx.files.local(name).delete();
	}

	/** Unpacks a zip into the local folder dir. */
	public static void exportZip(String dir, byte[] zip) throws IOException {
		ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
		try {
			ZipEntry entry;
			while ((entry = in.getNextEntry()) != null) {
				FileHandle f = Gdx.files.local(dir + "/" + entry.getName());
				if (entry.isDirectory()) {
					f.mkdirs();
				} else {
					f.writeBytes(StreamUtils.copyStreamToByteArray(in), false);
				}
			}
		} finally {
			in.close();
		}
	}

	public static void saveData(GameSave gs) {
		Platform.platform.saveGame(gs);
	}

	public static void loadGame(GameSave gs) {
		Platform.platform.loadGame(gs);
	}
}
