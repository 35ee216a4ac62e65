package com.fentera.veggies4_360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.data.GameNetData;
import com.fentera.net.CheckVersion;
import com.fentera.net.cdn.DownLoadManager;
import com.fentera.ui.UI_MainMenu;
import com.fentera.util.platform.Platform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.InputStream;

import standin.StandInGL20;

/**
 * Starts the game the way the device does: MainActivity in Robolectric, the GPU stood in for. This is
 * also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	private MainActivity activity;

	@After
	public void tearDown() throws Exception {
		if (activity != null) {
			activity.game.exit();
			Thread.sleep(200);
		}
		Gdx.files.local(DownLoadManager.RES_PATH).deleteDirectory();
	}

	@Test
	public void gameStartsExportsDataAndRunsMainMenu() throws Exception {
		StandInGL20.install();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end
				&& (!(GameManager.getTopModule() instanceof UI_MainMenu) || Gdx.graphics.getFrameId() < 5)) {
			Thread.sleep(50);
		}
		Module top = GameManager.getTopModule();
		System.out.println("running module: " + (top == null ? null : top.getClass().getSimpleName())
				+ ", frames: " + Gdx.graphics.getFrameId());
		assertTrue(top instanceof UI_MainMenu);
		assertTrue(Gdx.graphics.getFrameId() >= 5);

		String packaged;
		InputStream in = getClass().getResourceAsStream("/localDataVersion.txt");
		packaged = CheckVersion.readString(new DataInputStream(in));
		assertTrue(Gdx.files.local(DownLoadManager.RES_PATH + "localData/localDataVersion.txt").exists());
		assertEquals(packaged, GameNetData.localDataVersion);
		// the manifest's package and versionName reach the platform
		assertEquals("com.fentera.veggies4_360", activity.getPackageName());
		assertEquals("4.3.0", Platform.platform.getClientVersion());
	}
}
