package com.fentera.ui;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.util.libgdx.DrawUtil;

/**
 * The shop. A placeholder so far: it shows its name and closes on a touch.
 */
public class UI_shop_new extends Module {

	/** tab 1 is the gem tab. */
	public UI_shop_new(int tab) {
	}

	@Override
	public void paint() {
		DrawUtil.drawName("UI_shop_new");
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GameManager.forbidModule(null);
		}
	}
}
