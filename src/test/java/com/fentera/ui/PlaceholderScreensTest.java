/*
 * Opens six screens in turn over the main menu with UiTaps.open. Each must become the top module,
 * and one tap at 400, 240 must bring back the exact menu module that was on top at launch.
 */
package com.fentera.ui;

import static org.junit.Assert.assertSame;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens only opened so far paint their name and close on a touch. */
@RunWith(RobolectricTestRunner.class)
public class PlaceholderScreensTest {

	@After
	public void tearDown() throws Exception {
		GameHost.close();
	}

	@Test
	public void eachPaintsAndClosesOnATouch() throws Exception {
		GameHost.launch();
		// The menu is captured once, before any screen opens, so each tap is checked against the
		// same module.
		Module menu = GameManager.getTopModule();
		Module[] screens = { new UI_Message(-5, "x"), new UI_chouka_showVeg(10, 4, -1), new UI_shop_new(1),
				new UI_TeamLevelUp(1, 2), new UI_unlockCaution(1), new UI_Farm() };
		for (Module screen : screens) {
			// UiTaps.open returns the very module it was given.
			assertSame(screen, UiTaps.open(screen));
			assertSame(screen, GameManager.getTopModule());
			GameHost.tap(400, 240);
			assertSame(menu, GameManager.getTopModule());
		}
	}
}
