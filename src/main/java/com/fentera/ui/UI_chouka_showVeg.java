package com.fentera.ui;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.util.libgdx.DrawUtil;

/**
 * The draw screen that shows the drawn vegetables. A placeholder so far: it shows its name and closes on a touch.
 */
public class UI_chouka_showVeg extends Module {

	public UI_chouka_showVeg(int a, int b, int c) {
	}

	@Override
	public void paint() {
		DrawUtil.drawName("UI_chouka_showVeg");
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GameManager.forbidModule(null);
		}
	}
}
