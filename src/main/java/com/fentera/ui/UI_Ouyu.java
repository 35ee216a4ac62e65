package com.fentera.ui;

import com.fentera.GameEngine.Module;

/**
 * The popup that opens an encounter (LianOu) fight.
 */
public class UI_Ouyu extends Module {

	public UI_Ouyu() {
	}
}
