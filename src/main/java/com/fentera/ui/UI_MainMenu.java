package com.fentera.ui;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.util.libgdx.DrawUtil;

/**
 * The main menu. For now a placeholder that shows its name; being the first screen, it stays open,
 * and a touch opens the stage selector.
 */
public class UI_MainMenu extends Module {
	/** The selected tab of the bottom bar; 0 is the first. */
	public static int Bottom_chose_index;

	public UI_MainMenu() {
	}

	@Override
	public void paint() {
		DrawUtil.drawName("UI_MainMenu - touch: stages");
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GameManager.ResetToRunModule(new UI_DaXuanGuan());
		}
	}
}
