package com.fentera.ui;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.fight.GameFight;
import com.fentera.util.libgdx.DrawUtil;

/**
 * The pause popup over a fight: the fight stands still under it; a touch closes it and the fight
 * gets the paused time back on its cooldowns.
 */
public class UI_Pause extends Module {
	/** The pause popup is open. */
	public static boolean isPause;

	public UI_Pause() {
	}

	/** type 1 is the arena pause. */
	public UI_Pause(int type) {
	}

	@Override
	public boolean initialize() {
		isPause = true;
		return true;
	}

	@Override
	public void paint() {
		DrawUtil.drawName("UI_Pause");
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GameManager.forbidModule(null);
		}
	}

	@Override
	public void release() {
		isPause = false;
		GameFight.getInstance().returnPauseCDtime();
	}
}
