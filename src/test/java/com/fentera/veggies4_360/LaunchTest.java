/*
 * Launches MainActivity under Robolectric as a device would, lets it draw frames, and checks that
 * the main menu is on top. It also checks that the packaged data version was exported to local
 * storage and that the manifest values reach the platform. A second test shows that a save made in
 * one launch is read back by the next launch. tearDown closes the host after each test, so every
 * launch starts fresh.
 */
package com.fentera.veggies4_360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameHost;
import com.fentera.data.GameNetData;
import com.fentera.net.CheckVersion;
import com.fentera.net.cdn.DownLoadManager;
import com.fentera.ui.UI_MainMenu;
import com.fentera.util.platform.Platform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;

/**
 * Starts the game the way the device does. This is also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@After
	public void tearDown() throws Exception {
		GameHost.close();
	}

	@Test
	public void gameStartsExportsDataAndRunsMainMenu() throws Exception {
		MainActivity activity = GameHost.launch();
		// Five frames give the start-up modules time to hand over to the main menu before it is
		// checked.
		GameHost.frames(5);
		System.out.println("running module: " + GameManager.getTopModule().getClass().getSimpleName()
				+ ", frames drawn: " + Gdx.graphics.getFrameId());
		assertTrue(GameManager.getTopModule() instanceof UI_MainMenu);

		// The version packaged on the classpath must equal the one exported to localData and
		// loaded into GameNetData.
		String packaged = CheckVersion.readString(new DataInputStream(getClass().getResourceAsStream("/localDataVersion.txt")));
		assertTrue(Gdx.files.local(DownLoadManager.RES_PATH + "localData/localDataVersion.txt").exists());
		assertEquals(packaged, GameNetData.localDataVersion);
		// the manifest's package and versionName reach the platform
		assertEquals("com.fentera.veggies4_360", activity.getPackageName());
		// "4.3.0" must match the manifest's versionName, which the platform reports as its client
		// version.
		assertEquals("4.3.0", Platform.platform.getClientVersion());
	}

	@Test
	public void laterStartKeepsTheSave() throws Exception {
		GameHost.launch();
		GameHost.run(new Runnable() {
			public void run() {
				GameNetData.my_account = "kept";
				GameNetData.getInstance().save();
			}
		});
		GameHost.close();
		// Clears the account by hand, so the assert can pass only if the second launch loads the
		// save.
		GameNetData.my_account = "";
		GameHost.launch();
		assertEquals("kept", GameNetData.my_account);
	}
}
