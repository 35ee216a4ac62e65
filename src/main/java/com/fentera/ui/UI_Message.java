package com.fentera.ui;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.util.libgdx.DrawUtil;

/**
 * A popup with a message. A placeholder so far: it shows its name and the message, and closes on a
 * touch.
 */
public class UI_Message extends Module {
	String message;

	public UI_Message(int type, String message) {
		this.message = message;
	}

	@Override
	public void paint() {
		DrawUtil.drawName("UI_Message: " + message);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GameManager.forbidModule(null);
		}
	}
}
