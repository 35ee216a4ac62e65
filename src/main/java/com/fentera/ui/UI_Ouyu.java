package com.fentera.ui;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.util.libgdx.DrawUtil;

/**
 * The popup that opens an encounter (LianOu) fight. A placeholder so far: it
 * shows its name and closes on a touch.
 */
public class UI_Ouyu extends Module {

	public UI_Ouyu() {
	}

	@Override
	public void paint() {
		DrawUtil.drawName("UI_Ouyu");
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GameManager.forbidModule(null);
		}
	}
}
