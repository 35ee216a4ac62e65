package com.fentera.game.scenedata;

/**
 * The scene of a stage: which scene it is and what it holds.
 */
public class SceneData {
	/** The folder scene assets are named relative to. */
	public static String assetDir = "";

	private int sceneId;

	/** Loads the scene of the given stage. */
	public void init(int stageId) {
	}

	public int getSceneId() {
		return sceneId;
	}
}
