package com.fentera.ui;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.util.libgdx.DrawUtil;

/**
 * The popup that tells a feature has been unlocked. A placeholder so far: it shows its name and closes on a touch.
 */
public class UI_unlockCaution extends Module {

	public UI_unlockCaution(int id) {
	}

	@Override
	public void paint() {
		DrawUtil.drawName("UI_unlockCaution");
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GameManager.forbidModule(null);
		}
	}
}
