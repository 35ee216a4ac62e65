/*
 * Saves two game values through GameNetData, overwrites them in memory, then loads them back on
 * the game thread. The test checks that the values come back and that the save file sits in the
 * activity's files directory. The asserts run after GameHost.run returns, so they see the loaded
 * state.
 */
package com.fentera.util.libgdx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentera.GameHost;
import com.fentera.data.GameNetData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The game's save goes through SaveData, the platform and GameRecord into the activity's files.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveDataTest {

	@After
	public void tearDown() throws Exception {
		// Shuts the hosted game so the next test can launch a new one.
		GameHost.close();
	}

	@Test
	public void gameSaveComesBackFromTheActivitysFiles() throws Exception {
		GameHost.launch();
		final GameNetData data = GameNetData.getInstance();
		GameHost.run(new Runnable() {
			public void run() {
				data.teamFight = new int[] { 3, 1, -1, 7 };
				GameNetData.lianOuEndTime = 123456789L;
				// Between save and load, the in-memory values are overwritten. The asserts can
				// then pass only if load reads the file back.
				data.save();
				data.teamFight = new int[] { -1, -1, -1, -1 };
				GameNetData.lianOuEndTime = 0;
				data.load();
			}
		});
		// The file lives under the activity's files directory with a "v2sc-" prefix, so it does
		// not go to a libGDX path.
		File saved = new File(GameHost.activity.getFilesDir(), "v2sc-gamesave");
		assertTrue(saved.exists());
		assertArrayEquals(new int[] { 3, 1, -1, 7 }, data.teamFight);
		assertEquals(123456789L, GameNetData.lianOuEndTime);
		// Deletes the file so a later test cannot load this save by accident.
		saved.delete();
	}
}
