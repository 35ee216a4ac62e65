/*
 * Tests UI_System, the settings screen, opened fresh over the main menu before each test. Taps
 * must toggle the combined sound button and six notice flags in GameNetData, each swapping a pair
 * of button widgets. Back must close the screen and save the flags so that load() reads them
 * again. The password button must add an input view to the game layout, and closing it must remove
 * that view.
 */
package com.fentera.ui;

import static com.fentera.ui.UiTaps.tap;
import static com.fentera.ui.UiTaps.widget;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameHost;
import com.fentera.data.GameNetData;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.veggies4_360.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class UI_SystemTest {
	/**
	 * Reopened by backClosesTheScreenAndSavesGameNetData to check how it shows the saved flag.
	 */
	UI_System screen;

	@Before
	public void open() throws Exception {
		GameHost.launch();
		screen = UiTaps.open(new UI_System());
	}

	@After
	public void tearDown() throws Exception {
		GameHost.close();
	}

	@Test
	public void soundButtonFlipsMusicAndSoundAndTheIcon() throws Exception {
		// Music starts enabled, so the first tap must turn it off.
		assertFalse(GameNetData.isMusicDisabled);
		assertTrue(widget(screen, "player_system_soundpic1").isVisible());
		// The one sound button turns off both music and sound, in GameNetData and in AudioUtil.
		tap(screen, "player_system_sound");
		assertTrue(GameNetData.isMusicDisabled);
		assertTrue(GameNetData.isSoundDisabled);
		assertTrue(AudioUtil.isMusicDisabled());
		assertTrue(AudioUtil.IsSoundDisabled);
		assertFalse(widget(screen, "player_system_soundpic1").isVisible());
		assertTrue(widget(screen, "player_system_soundpic2").isVisible());
		// A second tap turns music back on and brings back the first icon.
		tap(screen, "player_system_sound");
		assertFalse(AudioUtil.isMusicDisabled());
		assertTrue(widget(screen, "player_system_soundpic1").isVisible());
	}

	@Test
	public void eachNoticePairFlipsItsFlagAndSwapsItsButtons() throws Exception {
		// The "off" names for B4 to B6 end in lower-case "off", unlike B1 to B3, so each name is
		// written out exactly.
		String[][] pairs = { { "B1", "B1OFF" }, { "B2", "B2OFF" }, { "B3", "B3OFF" }, { "B4", "B4off" },
				{ "B5", "B5off" }, { "B6", "B6off" } };
		String[] flags = { "notice_getili", "notice_shopfresh", "notice_arena", "notice_fulltili", "notice_farm",
				"notice_boss" };
		for (int i = 0; i < pairs.length; i++) {
			// getField finds only public fields; the flags are static, so getBoolean takes null.
			Field flag = GameNetData.class.getField(flags[i]);
			String on = "player_system_" + pairs[i][0], off = "player_system_" + pairs[i][1];
			tap(screen, on);
			// The flag name is the assertion message, so a failure shows which pair broke.
			assertTrue(flags[i], flag.getBoolean(null));
			assertTrue(widget(screen, off).isVisible());
			assertFalse(widget(screen, on).isVisible());
			tap(screen, off);
			assertFalse(flags[i], flag.getBoolean(null));
			assertTrue(widget(screen, on).isVisible());
		}
	}

	@Test
	public void backClosesTheScreenAndSavesGameNetData() throws Exception {
		tap(screen, "player_system_B1");
		tap(screen, "player_system_back");
		assertTrue(GameManager.getTopModule() instanceof UI_MainMenu);
		// The flag is cleared in memory only; load() must bring it back from what back saved.
		GameNetData.notice_getili = false;
		GameHost.run(() -> GameNetData.getInstance().load());
		assertTrue(GameNetData.notice_getili);
		// reopened, it shows the pair as the flag says
		screen = UiTaps.open(new UI_System());
		assertTrue(widget(screen, "player_system_B1OFF").isVisible());
		assertFalse(widget(screen, "player_system_B1").isVisible());
	}

	@Test
	public void passwordOpensTheInputBoxAndClosingClearsIt() throws Exception {
		tap(screen, "player_system_password");
		assertTrue(GameManager.getTopModule() instanceof UI_InputPassWord);
		// The input box is added through the main looper, so posted work is run before the layout
		// is counted.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, MainActivity.getGameLayout().getChildCount());
		// A tap at 10, 10 closes the password screen and leaves UI_System on top.
		GameHost.tap(10, 10);
		GameHost.frames(1);
		assertTrue(GameManager.getTopModule() instanceof UI_System);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		// The looper is run again because the input view is also removed through it.
		assertEquals(0, MainActivity.getGameLayout().getChildCount());
	}
}
