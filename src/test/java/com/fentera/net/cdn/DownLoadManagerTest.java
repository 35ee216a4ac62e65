/*
 * Exercises DownLoadManager's export of packaged local data and its CDN update check, in a game
 * launched under Robolectric. The first test writes a saved version, calls exportFromPackge twice
 * and compares the saved file with GameNetData.localDataVersion. The second fills a temporary
 * folder with an IP list, a version file and a zip, then launches the game three times and polls
 * files and fields until the update has or has not happened. tearDown deletes the activity's save
 * file so each test starts without it.
 */
package com.fentera.net.cdn;

import static com.fentera.net.cdn.DownLoadManager.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.Gdx;
import com.fentera.GameHost;
import com.fentera.data.GameNetData;
import com.fentera.net.CheckVersion;
import com.fentera.util.libgdx.SaveData;
import com.fentera.util.platform.Platform;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;

import standin.CdnPaths;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DownLoadManagerTest {
	@Rule
	public TemporaryFolder cdnDir = new TemporaryFolder();
	/**
	 * Saved copy of the local data version under RES_PATH.
	 */
	static final String LOCAL = RES_PATH + "localData/localDataVersion.txt";

	@After
	public void tearDown() throws Exception {
		if (GameHost.activity != null) {
			new File(GameHost.activity.getFilesDir(), Platform.platform.getSaveDataName()).delete();
		}
		GameHost.close();
	}

	/**
	 * Encodes with CheckVersion.writeString, the format localString reads back with readString, so
	 * files written here match what the game reads.
	 */
	static byte[] gameString(String s) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		CheckVersion.writeString(new DataOutputStream(b), s);
		return b.toByteArray();
	}

	static String localString(String name) {
		return CheckVersion.readString(new DataInputStream(Gdx.files.local(name).read()));
	}

	/** A later run re-exports only when the packaged version is newer than the saved one. */
	@Test
	public void laterRunReexportsOnlyANewerPackage() throws Exception {
		GameHost.launch();
		String packaged = GameNetData.localDataVersion;
		// On the game thread the first export leaves the saved 9.9.9-9 in place. Once
		// localDataVersion is lowered to 0.9.0-7, the packaged version is the newer one, and the
		// second export rewrites both the file and the field with it.
		String kept = GameHost.call(() -> {
			SaveData.saveFile(LOCAL, gameString("9.9.9-9"), false);
			exportFromPackge();
			String s = localString(LOCAL);
			GameNetData.localDataVersion = "0.9.0-7";
			exportFromPackge();
			return s;
		});
		assertEquals("9.9.9-9", kept);
		assertEquals(packaged, localString(LOCAL));
		assertEquals(packaged, GameNetData.localDataVersion);
	}

	/** A started game asks for its public IP, then updates from the CDN when the IP or "ok" is listed there. */
	@Test
	public void startedGameUpdatesFromTheCdnOnlyWhenItsIpIsListed() throws Exception {
		// The folder CdnPaths.root is set to supplies the CDN files for this test: the IP list, a
		// 9.0.0-0 version file and the zip.
		File dir = CdnPaths.root = cdnDir.getRoot();
		Files.write(new File(dir, "config-ip.txt").toPath(), "10.0.0.9\n".getBytes());
		Files.write(new File(dir, "localDataVersion.txt").toPath(), gameString("9.0.0-0"));
		Files.copy(getClass().getResourceAsStream("/localData.zip"), new File(dir, "localData.zip").toPath());
		String download = RES_PATH + "download/";
		GameHost.launch();
		// Polls for up to 10 seconds (200 × 50 ms) until the IP list has been downloaded.
		for (int i = 0; i < 200 && !Gdx.files.local(download + "config-ip.txt").exists(); i++) {
			Thread.sleep(50);
		}
		assertEquals("127.0.0.1", publicIp);
		Thread.sleep(500);
		assertFalse(Gdx.files.local(download + "localDataVersion.txt").exists());
		assertEquals(localString(LOCAL), GameNetData.localDataVersion);

		// a later start, its IP listed: the CDN's newer data comes in
		GameHost.close();
		Files.write(new File(dir, "config-ip.txt").toPath(), "10.0.0.9\n127.0.0.1\n".getBytes());
		GameHost.launch();
		for (int i = 0; i < 200 && !"9.0.0-0".equals(GameNetData.localDataVersion); i++) {
			Thread.sleep(50);
		}
		assertEquals("9.0.0-0", GameNetData.localDataVersion);
		assertFalse(Gdx.files.local(download + "localData.zip").exists());

		// a start whose IP service answers with no address: an "ok" in the list lets the update run
		GameHost.close();
		Files.write(new File(dir, "config-ip.txt").toPath(), "ok\n".getBytes());
		Files.write(new File(dir, "localDataVersion.txt").toPath(), gameString("9.0.0-1"));
		// The IP handler now answers "busy", so publicIp stays null, and the "ok" line alone lets
		// the update to 9.0.0-1 run.
		GameHost.server.getServer().removeContext("/socialaccount/ip.jsp");
		GameHost.server.getServer().createContext("/socialaccount/ip.jsp",
				ex -> StandInServer.reply(ex, 200, "busy\n".getBytes()));
		GameHost.launch();
		for (int i = 0; i < 200 && !"9.0.0-1".equals(GameNetData.localDataVersion); i++) {
			Thread.sleep(50);
		}
		assertNull(publicIp);
		assertEquals("9.0.0-1", GameNetData.localDataVersion);
	}
}
