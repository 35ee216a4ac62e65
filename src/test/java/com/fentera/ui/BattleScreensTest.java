/*
 * Checks five battle screens that only paint a placeholder. Each is pushed onto the main menu
 * through GameManager.forbidModule and must be the top module after two frames. A tap at 400, 240
 * followed by one frame must leave UI_MainMenu on top again.
 */
package com.fentera.ui;

import static org.junit.Assert.assertTrue;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The battle's placeholder screens paint over the main menu and close on a touch. */
@RunWith(RobolectricTestRunner.class)
public class BattleScreensTest {

	@After
	public void tearDown() throws Exception {
		GameHost.close();
	}

	@Test
	public void placeholderScreensPaintAndCloseOnATouch() throws Exception {
		GameHost.launch();
		// UI_fightBuy is built with null, so painting and closing must not need its argument.
		Module[] screens = { new UI_Ouyu(), new UI_introduce(1, (byte) 2), new UI_PetMain(), new UI_FightPrepare(),
				new UI_fightBuy(null) };
		for (final Module screen : screens) {
			GameHost.run(() -> GameManager.forbidModule(screen));
			// The screen is opened inside the game loop, so frames must run before it becomes the
			// top module.
			GameHost.frames(2);
			assertTrue(GameManager.getTopModule() == screen);
			GameHost.tap(400, 240);
			GameHost.frames(1);
			assertTrue(GameManager.getTopModule() instanceof UI_MainMenu);
		}
	}
}
