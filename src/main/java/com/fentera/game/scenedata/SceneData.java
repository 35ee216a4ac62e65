package com.fentera.game.scenedata;

import com.fentera.data.localData.Data_Load;

/**
 * The scene of a stage: which scene it is and what it holds.
 */
public class SceneData {
	/** The folder scene assets are named relative to. */
	public static String assetDir = "";

	private int sceneId;

	/** Loads the scene of the given stage (tbl_adventure's scene). */
	public void init(int stageId) {
		sceneId = Data_Load.readValueInt("data/localData/tbl_adventure", String.valueOf(stageId), "scene");
	}

	public int getSceneId() {
		return sceneId;
	}
}
