package com.fentera.ui;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.util.libgdx.DrawUtil;

/**
 * The farm screen. A placeholder so far: it shows its name and closes on a touch.
 */
public class UI_Farm extends Module {
	/** Set when the farm fertility changed and must be redisplayed. */
	public static boolean isUpdateFertility;

	@Override
	public void paint() {
		DrawUtil.drawName("UI_Farm");
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GameManager.forbidModule(null);
		}
	}
}
