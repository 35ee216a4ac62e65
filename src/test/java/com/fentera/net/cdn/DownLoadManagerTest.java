package com.fentera.net.cdn;

import static com.fentera.net.cdn.DownLoadManager.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonValue;
import com.fentera.Config;
import com.fentera.GameHost;
import com.fentera.data.GameNetData;
import com.fentera.data.localData.Data_Load;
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
import java.util.HashSet;
import java.util.Set;

import standin.CdnPaths;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DownLoadManagerTest {
	@Rule
	public TemporaryFolder cdnDir = new TemporaryFolder();
	StandInServer server;
	static final String LOCAL = RES_PATH + "localData/localDataVersion.txt";

	@After
	public void tearDown() throws Exception {
		if (GameHost.activity != null) {
			new File(GameHost.activity.getFilesDir(), Platform.platform.getSaveDataName()).delete();
		}
		GameHost.close();
		Config.updateResFromNet = false;
		if (server != null) {
			server.stop();
		}
	}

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

	@Test
	public void updateStopsOnUnknownIpElseReplacesData() throws Exception {
		server = new StandInServer(0);
		Config.updateResFromNet = true;
		cdn = server.getUrl() + "/cdn/";
		ipServer = server.getUrl() + "/socialaccount/ip.jsp?cmd=ip";
		File dir = CdnPaths.root = cdnDir.getRoot();
		Files.write(new File(dir, "config-ip.txt").toPath(), "10.0.0.9\n".getBytes());
		Files.copy(getClass().getResourceAsStream("/localDataVersion.txt"), new File(dir, "localDataVersion.txt").toPath());
		Files.copy(getClass().getResourceAsStream("/localData.zip"), new File(dir, "localData.zip").toPath());

		GameHost.launch();
		for (int i = 0; i < 200 && publicIp == null; i++) {
			Thread.sleep(50);
		}
		assertEquals("127.0.0.1", publicIp);
		Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		GameHost.run(DownLoadManager::update);
		// the download and any it starts
		for (int pass = 0; pass < 3; pass++) {
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				if (!before.contains(t) && !t.isDaemon()) {
					t.join(10000);
				}
			}
		}
		String download = RES_PATH + "download/";
		assertTrue(Gdx.files.local(download + "config-ip.txt").exists());
		assertFalse(Gdx.files.local(download + "localDataVersion.txt").exists());

		Files.write(new File(dir, "config-ip.txt").toPath(), "10.0.0.9\n127.0.0.1\n".getBytes());
		String packaged = GameNetData.localDataVersion;
		GameNetData.localDataVersion = "0.0.0-0";
		SaveData.saveFile(LOCAL, gameString("0.0.0-0"), false);
		Data_Load.JsonValueCache.put("old", new JsonValue(1));
		GameHost.run(DownLoadManager::update);
		for (int i = 0; i < 200 && Data_Load.JsonValueCache.containsKey("old"); i++) {
			Thread.sleep(50);
		}
		assertFalse(Data_Load.JsonValueCache.containsKey("old"));
		assertEquals(packaged, GameNetData.localDataVersion);
		assertEquals(packaged, localString(LOCAL));
		assertFalse(Gdx.files.local(download + "localData.zip").exists());
	}
}
