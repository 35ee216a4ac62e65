/*
 * Keeps the game's local data tables current. It first unpacks the copy bundled with the app,
 * then, when Config.updateResFromNet is set, runs a chain of CDN downloads. init unpacks and then
 * asks ipServer for the public IP; that callback calls update, which starts a fresh manager. The
 * manager goes through three stages: fetch config-ip.txt and check the IP, fetch
 * localDataVersion.txt and compare versions, then fetch localData.zip and unpack it. Each stage
 * starts the next download from inside callBack, which runs on the previous download's thread.
 * Versions are stored as an int length plus chars and kept in GameNetData.localDataVersion.
 */
package com.fentera.net.cdn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.net.io.ByteArrayDataInputStream;
import com.fentera.Config;
import com.fentera.data.GameNetData;
import com.fentera.data.localData.Data_Load;
import com.fentera.util.libgdx.SaveData;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class DownLoadManager implements DownLoadListener {
	
	public static int stage_getIp = 0;
	public static int stage_checkLocalDataVersion = 1;
	public static int stage_downLoadLocalData = 2;
	public static int stage_success = 3;

	public DownLoadManager() {

	}

	public static String bigVer = "2";
	public static String pack = "danji-v4-" + bigVer;
	public static String cdn = "http://cdn.example/";
	public static String cdnUrl = "http://cdn.example/";
	public static String ipServer = "http://account.example:8888/socialaccount/ip.jsp?cmd=ip";
	public static String RES_PATH = "data/";
	public static String publicIp = null;
	public static long lastUpdateTime = 0;
	/**
	 * The current step of this instance's chain; it only moves forward, and a failed download or
	 * failed check leaves it where it is, which ends the chain.
	 */
	private int stage = stage_getIp;

	public static void init() {
		exportFromPackge();
		if (Config.updateResFromNet) {
			cdnUrl = cdn + Config.netResDir;
			initPublicIp();
		}
	}

	public static void update() {
		if (Config.updateResFromNet) {
			cdnUrl = cdn + Config.netResDir;
			lastUpdateTime = System.currentTimeMillis();
			DownLoadManager listener = new DownLoadManager();
			downloadIpConfig(listener);
		}
	}

	@Override
	public void callBack(int state, String msg) {
		// A failed download is not retried; a non-success state simply stops the update at its
		// current stage.
		if (state == DownLoad.state_success) {
			if (stage == stage_getIp) {
				if (checkIp()) {
					stage = stage_checkLocalDataVersion;
					downloadLocalDataVersion(this);
				}
			} else if (stage == stage_checkLocalDataVersion) {
				if (needDownLoadLocalData(state)) {
					stage = stage_downLoadLocalData;
					downloadLocalData(this);
				}
			} else if (stage == stage_downLoadLocalData) {
				saveLocalData();
				stage = stage_success;
				Data_Load.JsonValueCache.clear();
			}
		}

	}

	public static void exportFromPackge() {
		try {
			String versionFile = RES_PATH + "localData/localDataVersion.txt";
			byte[] buff = SaveData.loadFile(versionFile , false, false);
			// With no saved version file the data has never been unpacked, so the bundled zip is
			// exported without any version check.
			if (buff == null) {
				exportLocalDataFromCodePackage(versionFile);
			} else {
				DataInputStream dis = new DataInputStream(
						new ByteArrayDataInputStream(buff));
				String saveVer = readString(dis);
				dis.close();

				// The version compared against the bundled one is the value held in GameNetData,
				// not the one just read from the file.
				saveVer = GameNetData.localDataVersion;
				DownLoadVersion localVer = new DownLoadVersion(saveVer);
				FileHandle codeVersionFile = Gdx.files.internal("localDataVersion.txt");
				DataInputStream codeDis = new DataInputStream(
						new ByteArrayDataInputStream(codeVersionFile.readBytes()));

				DownLoadVersion codeVer = new DownLoadVersion(
						readString(codeDis));

				if (localVer.needUpdateFromLocal(codeVer)) {
					exportLocalDataFromCodePackage(versionFile);
				}
				codeDis.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static String exportLocalDataFromCodePackage(String versionFile)
			throws IOException {
		FileHandle zipFile = Gdx.files.internal("localData.zip");
		SaveData.exportZip(RES_PATH + "localData", zipFile.readBytes());
		// The version is read back from the unpacked files, so the recorded version is whatever
		// the zip carried.
		byte[] buff = SaveData.loadFile(versionFile , false, false);
		DataInputStream dis = new DataInputStream(new ByteArrayDataInputStream(
				buff));
		String ver = readString(dis);
		dis.close();
		GameNetData.localDataVersion = ver;
		GameNetData.getInstance().save();
		return ver;
	}

	public static void downloadIpConfig(DownLoadListener listener) {
		DownLoad d = new DownLoad();
		d.start(cdnUrl, "config-ip.txt", listener);
	}

	public static void initPublicIp() {

		try {
			DownLoad d = new DownLoad();
			d.setType(DownLoad.type_getIp);
			// An empty file name sends the request to ipServer itself, as a type_getIp download.
			d.start(ipServer, "", new DownLoadListener() {

				@Override
				public void callBack(int state, String msg) {
					// On failure getip never ran, so msg is whatever downloadInfo last held, and
					// update is not started.
					publicIp = msg;
					// the update from the CDN, once the public IP is in
					if (state == DownLoad.state_success) {
						update();
					}
					System.out.println("================publicIp=======================");
					System.out.println("================" + publicIp + "=======================");
					System.out.println("================publicIp=======================");
				}

			});
		} catch (Exception e) {
		}
	}

	public static boolean checkIp() {
		boolean flag = false;
		try {
			byte[] buff = SaveData.loadFile(RES_PATH + "download/config-ip.txt" , false, false);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					new ByteArrayDataInputStream(buff), "utf-8"));
			String s = null;
			while ((s = reader.readLine()) != null) {
				System.out.println("checkIp =" + s);
				// A line passes if it contains the public IP or the text "ok"; any exception while
				// reading the downloaded file returns false.
				if ((publicIp != null && s.indexOf(publicIp) != -1) || s.indexOf("ok") != -1) {
					flag = true;
				}
			}
			reader.close();
			return flag;
		} catch (Exception e) {
			return flag;
		}
	}

	public static void downloadLocalDataVersion(DownLoadListener listener) {
		DownLoad d = new DownLoad();
		d.start(cdnUrl, "localDataVersion.txt", listener);
	}

	public static boolean needDownLoadLocalData(int state) {
		if (state == DownLoad.state_success) {
			try {
				byte[] buff = SaveData.loadFile(RES_PATH + "download/localDataVersion.txt" , false, false);
				DataInputStream dis = new DataInputStream(
						new ByteArrayDataInputStream(buff));
				DownLoadVersion netver = new DownLoadVersion(readString(dis));
				dis.close();
				DownLoadVersion localVer = new DownLoadVersion(GameNetData.localDataVersion);
				// An IOException is logged and returns false, as does a non-success state; either
				// one ends the update chain.
				return localVer.needUpdateFromNet(netver);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	public static void downloadLocalData(DownLoadListener listener) {
		DownLoad d = new DownLoad();
		d.start(cdnUrl, "localData.zip", listener);
	}

	public static void saveLocalData() {
		byte[] buff ;
		try {
			buff = SaveData.loadFile(RES_PATH + "download/localData.zip" , false, false);
			// Unpacks into the same folder as exportFromPackge, then records the downloaded
			// version and deletes the zip; the version file in download/ is kept.
			SaveData.exportZip(RES_PATH + "localData", buff);
			buff = SaveData.loadFile(RES_PATH + "download/localDataVersion.txt" , false, false);
			DataInputStream dis = new DataInputStream(
					new ByteArrayDataInputStream(buff));
			String ver = readString(dis);
			dis.close();
			GameNetData.localDataVersion = ver;
			GameNetData.getInstance().save();
			SaveData.delete(RES_PATH + "download/localData.zip");
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static String readString(DataInputStream dis) {
		String s = null;
		try {
			StringBuffer buf = new StringBuffer();
			// Expects a big-endian int count followed by that many two-byte chars, so 00 00 00 01
			// 00 32 gives "2"; any read error is logged and null is returned.
			int len = dis.readInt();
			for (int i = 0; i < len; i++) {
				buf.append(dis.readChar());
			}
			s = buf.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;

	}
}
