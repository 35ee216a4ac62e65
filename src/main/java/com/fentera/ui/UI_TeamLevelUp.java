package com.fentera.ui;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.util.libgdx.DrawUtil;

/**
 * The popup shown when the team levels up. A placeholder so far: it shows its name and closes on a touch.
 */
public class UI_TeamLevelUp extends Module {

	public UI_TeamLevelUp(int a, int b) {
	}

	@Override
	public void paint() {
		DrawUtil.drawName("UI_TeamLevelUp");
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GameManager.forbidModule(null);
		}
	}
}
