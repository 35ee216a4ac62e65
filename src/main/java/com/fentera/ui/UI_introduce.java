package com.fentera.ui;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.util.libgdx.DrawUtil;

/**
 * The popup that introduces a stage. A placeholder so far: it
 * shows its name and closes on a touch.
 */
public class UI_introduce extends Module {

	public UI_introduce(int stageId, byte type) {
	}

	@Override
	public void paint() {
		DrawUtil.drawName("UI_introduce");
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GameManager.forbidModule(null);
		}
	}
}
