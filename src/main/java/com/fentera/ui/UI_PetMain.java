package com.fentera.ui;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.data.GameNetData;

/**
 * The pet screen. A placeholder so far: it shows its name and closes on a touch.
 */
public class UI_PetMain extends Module {

	/** The player's pet level; 0 without a pet. */
	public static int getPetLevel() {
		return GameNetData.petLevel;
	}

	@Override
	public void paint() {
		DrawUtil.drawName("UI_PetMain");
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GameManager.forbidModule(null);
		}
	}
}
