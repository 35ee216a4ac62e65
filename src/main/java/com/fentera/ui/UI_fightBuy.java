package com.fentera.ui;

import com.fentera.data.BagUnit;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.util.libgdx.DrawUtil;

/**
 * The popup that offers to buy a fight item the player has run out of. A placeholder so far: it
 * shows its name and closes on a touch.
 */
public class UI_fightBuy extends Module {

	public UI_fightBuy(BagUnit item) {
	}

	@Override
	public void paint() {
		DrawUtil.drawName("UI_fightBuy");
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GameManager.forbidModule(null);
		}
	}
}
