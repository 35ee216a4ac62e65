/*
 * Tests UI_LianOu, the screen whose countdown, cancel and buy buttons are driven by GameNetData.
 * Each test launches the game and opens the screen over the main menu. The countdown must show the
 * time left until lianOuEndTime. Cancel must clear static flags of other screens. Buy must spend
 * 30 gems and open the draw, or open the gem shop and keep the gems when there are fewer than 30.
 */
package com.fentera.ui;

import static com.fentera.ui.UiTaps.tap;
import static com.fentera.ui.UiTaps.widget;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameHost;
import com.fentera.data.GameNetData;
import com.fentera.net.danji.DanjiData;
import com.fentera.net.danji.UserData;
import com.fentera.util.ui.CCLabelAtlas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UI_LianOuTest {

	@Before
	public void launch() throws Exception {
		GameHost.launch();
	}

	@After
	public void tearDown() throws Exception {
		GameHost.close();
	}

	@Test
	public void digitsShowTheTimeLeft() throws Exception {
		// 1 h 2 min 3.5 s left
		GameNetData.lianOuEndTime = System.currentTimeMillis() + 3723500;
		UI_LianOu screen = UiTaps.open(new UI_LianOu());
		StringBuilder shown = new StringBuilder();
		for (String n : new String[] { "hour1B", "hour2B", "min1B", "min2B", "sec1B", "sec2B" }) {
			shown.append(((CCLabelAtlas) widget(screen, "Package5_" + n)).getNumber());
		}
		// Each unit shows two digits, and the half second is dropped: 3.5 s shows as "03".
		assertEquals("010203", shown.toString());
	}

	@Test
	public void cancelClosesAndClearsTheFlagsOfTheScreensBelow() throws Exception {
		// Both flags are set first so the test can see the cancel button clear them.
		UI_Failure.failureCaution = true;
		UI_DaXuanGuan.haveotherModule = true;
		UI_LianOu screen = UiTaps.open(new UI_LianOu());
		tap(screen, "Package5_btcancel");
		assertTrue(GameManager.getTopModule() instanceof UI_MainMenu);
		assertFalse(UI_Failure.failureCaution);
		assertFalse(UI_DaXuanGuan.haveotherModule);
	}

	@Test
	public void buyWithEnoughGemsSpendsThemAndOpensTheDraw() throws Exception {
		// gems runs inside the game loop because it writes both the offline server's data and the
		// client's player.
		GameHost.run(() -> gems(30));
		UI_LianOu screen = UiTaps.open(new UI_LianOu());
		tap(screen, "Package5_btbuy");
		assertTrue(GameManager.getTopModule() instanceof UI_chouka_showVeg);
		// The draw screen stays above the main menu, so two modules remain.
		assertEquals(2, GameManager.getModules().size());
		// The spend reaches the client only after frames run; 30 gems going to 0 means the price
		// is 30.
		GameHost.frames(2);
		assertEquals(0, GameNetData.getMySelf().getGem());
	}

	@Test
	public void buyWithTooFewGemsOpensTheGemShop() throws Exception {
		GameHost.run(() -> gems(29));
		UI_LianOu screen = UiTaps.open(new UI_LianOu());
		tap(screen, "Package5_btbuy");
		assertTrue(GameManager.getTopModule() instanceof UI_shop_new);
		assertEquals(2, GameManager.getModules().size());
		// With too few gems nothing is spent and the count stays at 29.
		assertEquals(29, GameNetData.getMySelf().getGem());
	}

	/** The offline server's diamonds and the client's view of them. */
	private static void gems(int n) {
		// The server's diamonds and the client's gem count are set together so the screen and the
		// buy request see the same amount.
		DanjiData.userData.setInt(UserData.int_diamond, n);
		GameNetData.getMySelf().setGem(n);
	}
}
