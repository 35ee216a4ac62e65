package com.fentera.game.scenedata;

/**
 * The data behind a world map stage icon: its id (the stage type), atlas and images.
 */
public class WorldmapiconData {
	private int id;
	private String atals;
	private String openPng;
	private String closePng;

	public int getId() {
		return id;
	}

	/** The atlas path, relative to SceneData.assetDir. */
	public String getAtals() {
		return atals;
	}

	public String getOpenPng() {
		return openPng;
	}

	public String getClosePng() {
		return closePng;
	}
}
