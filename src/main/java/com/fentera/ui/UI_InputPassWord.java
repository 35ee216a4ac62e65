package com.fentera.ui;

import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.platform.Platform;

/**
 * The password entry popup: the device's text field, under the popup's name. A placeholder so far:
 * it shows its name and closes on a touch, taking the text field away.
 */
public class UI_InputPassWord extends Module {

	public UI_InputPassWord(int type) {
	}

	@Override
	public boolean initialize() {
		// the device's views lie over the game with y down: the box sits just under the middle
		int w = (int) (300 * GameConfig.f_zoomx);
		int h = (int) (40 * GameConfig.f_zoomy);
		Platform.platform.getHandler().send(0, new int[][] { { (GameConfig.SW - w) / 2, GameConfig.SH / 2 + h, w, h } });
		return true;
	}

	@Override
	public void paint() {
		DrawUtil.drawName("UI_InputPassWord");
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GameManager.forbidModule(null);
		}
	}

	@Override
	public void release() {
		Platform.platform.getHandler().clear();
	}
}
