package com.fentera.game.scenedata;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The data behind a world map stage icon: its id (the stage type), atlas and images.
 */
public class WorldmapiconData {
	private int id;
	private String atals;
	private String openPng;
	private String closePng;

	/** Reads the id (int), then the atlas, open and close image paths (UTF strings). */
	public void init(DataInputStream dis) throws IOException {
		id = dis.readInt();
		atals = dis.readUTF();
		openPng = dis.readUTF();
		closePng = dis.readUTF();
	}

	public int getId() {
		return id;
	}

	/** The atlas path, relative to SceneData.assetDir. */
	public String getAtals() {
		return atals;
	}

	/** The image paths, relative to SceneData.assetDir. */
	public String getOpenPng() {
		return openPng;
	}

	public String getClosePng() {
		return closePng;
	}
}
