/*
 * Checks when the ad layer shows ads, under Robolectric. Each test launches the game and leaves
 * stage 6 as the only entry in the stage table. Ad.showAd must leave Ad.states[0] unset for four
 * AD_1 calls and set it on the fifth. That fifth call disables Ad5 until two frames have run.
 * Ad.isActive must depend on the reached stage and on GameNetData.nevershowad.
 */
package com.fentera.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fentera.GameHost;
import com.fentera.data.GameNetData;
import com.fentera.data.StageData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AdService;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

	@Before
	public void launch() throws Exception {
		GameHost.launch();
		// With stage 6 the only stage held, Ad.isActive is true when each test starts.
		reach(6);
	}

	@After
	public void tearDown() throws Exception {
		// AdService.cancel is static and one test sets it, so it is reset here to keep it out of
		// later tests.
		AdService.cancel = false;
		GameHost.close();
	}

	static void reach(int stage) throws Exception {
		GameHost.run(() -> {
			// The table is cleared first so the given stage is the only entry; reach(5) after
			// reach(6) therefore lowers the reached stage instead of adding to it.
			GameNetData.allStageData.clear();
			StageData sd = new StageData();
			sd.setStageId(stage);
			GameNetData.allStageData.put(stage, sd);
		});
	}

	@Test
	public void everyFifthCallShowsAnAdAndAd5WaitsForItsEnd() throws Exception {
		GameHost.run(() -> {
			for (int i = 0; i < 4; i++) {
				Ad.showAd(Ad.AD_1);
			}
			// After four calls no ad has been shown yet and Ad5 is still enabled.
			assertFalse(Ad.states[0]);
			assertTrue(Ad5.isEnabled());
			Ad.showAd(Ad.AD_1);
			assertTrue(Ad.states[0]);
			assertFalse(Ad5.isEnabled());
		});
		// Frames must run before Ad5 is enabled again; until then it stays disabled.
		GameHost.frames(2);
		assertTrue(Ad5.isEnabled());
		// The AD_5 request below must still disable Ad5 with AdService.cancel set, and frames must
		// enable it again.
		AdService.cancel = true;
		GameHost.run(() -> {
			Ad.showAd(Ad.AD_5);
			assertFalse(Ad5.isEnabled());
		});
		GameHost.frames(2);
		assertTrue(Ad5.isEnabled());
	}

	@Test
	public void adsNeedStageSixAndNoNevershowad() throws Exception {
		assertTrue(Ad.isActive());
		reach(5);
		assertFalse(Ad.isActive());
		reach(6);
		GameNetData.nevershowad = true;
		assertFalse(Ad.isActive());
		// nevershowad is static state, so it is put back to false for later tests.
		GameNetData.nevershowad = false;
	}
}
