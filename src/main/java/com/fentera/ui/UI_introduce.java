package com.fentera.ui;

import com.fentera.GameEngine.Module;

/**
 * The popup that introduces a stage.
 */
public class UI_introduce extends Module {

	public UI_introduce(int stageId, byte type) {
	}
}
