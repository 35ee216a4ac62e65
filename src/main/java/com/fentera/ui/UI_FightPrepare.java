package com.fentera.ui;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.util.libgdx.DrawUtil;

/**
 * The screen before a fight. A placeholder so far: it shows its name and closes on a touch.
 */
public class UI_FightPrepare extends Module {

	/** -1 when the monster id is not a boss. */
	public static int haveBoss(int id) {
		return 0;
	}

	@Override
	public void paint() {
		DrawUtil.drawName("UI_FightPrepare");
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GameManager.forbidModule(null);
		}
	}
}
