package com.fentera.ui;

import com.fentera.GameEngine.Module;

/**
 * The popup shown when the team levels up.
 */
public class UI_TeamLevelUp extends Module {

	public UI_TeamLevelUp(int a, int b) {
	}
}
