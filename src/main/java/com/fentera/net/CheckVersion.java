/*
 * Compares the table-file versions saved on the device with those in a CheckVersionAck, queues
 * downloads for the files that differ, and saves the version map. initVersion reads local versions
 * through getVersion, which loads version.dat once and caches it in versionJson. updateVersion
 * then records changed names in updateList, and each name is requested from Netsender.
 * fileVersion, keyed by path, is what saveVersion writes back as a length-prefixed string. All of
 * this state is static and shared.
 */
package com.fentera.net;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.net.NetDelegate;
import com.net.io.ByteArrayDataInputStream;
import com.protocol.response.ack.CheckVersionAck;
import com.fentera.data.localData.Data_Load;
import com.fentera.util.libgdx.SaveData;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CheckVersion {

	public static final String PATH = "data/localData/";
	public static final String FILENAME_FIGHT = "tbl_fight";
	public static final String FILENAME_NPC = "tbl_npc";
	

	/**
	 * key filename
	 */
	public static HashMap<String, String> fileVersion = new HashMap<String, String>();
	
	public static ArrayList<String> updateList = new ArrayList<String>();
	public static ArrayList<String> getList = new ArrayList<String>();
	public static boolean isUpdate = false;
	public static CheckVersionAck checkVersionAck;
	public static JsonValue versionJson;

	ArrayList<FileHandle> datafileList = new ArrayList<FileHandle>();

	/**
	 * Only entries whose type is 1 or 4 are checked. The last argument of each download request is
	 * true for all but the last name, so three names send true, true, false.
	 */
	public static void initVersion(final NetDelegate del, CheckVersionAck check) {
		checkVersionAck = check;
		String[] fileName = check.getTblNameArry();
		String[] netVersion = check.getVersionArry();
		Data_Load.setFileList(fileName);
		for (int i = 0; i < fileName.length; i++) {
			if (check.getTypeArry()[i] == 1 || check.getTypeArry()[i] == 4) {
				fileVersion.put(PATH +  fileName[i],
						getVersion(PATH +  fileName[i]));
			}
		}

		for (int i = 0; i < fileName.length; i++) {
			if (check.getTypeArry()[i] == 1 || check.getTypeArry()[i] == 4) {
				updateVersion(fileVersion.get(PATH +  fileName[i]),
						netVersion[i], PATH +  fileName[i]);
			}
		}
		for (int i = 0; i < updateList.size(); i++) {
			String name = updateList.get(i);
			Netsender.getInstance().requestFileDownLoad(del, name,
					(i < updateList.size() - 1));
			System.out.println("donw load name = " + name);
		}
		isUpdate = true;
	}

	/**
	 * True once initVersion has run and getList holds as many names as updateList; with nothing to
	 * update, both lists are empty and it is true at once.
	 */
	public static boolean hasUpdate(){
		return isUpdate && updateList.size() == getList.size();
	}
	
	/**
	 * The file's entry in fileVersion takes the net version as soon as it is queued. The queued
	 * name is the text after the last '/', so "data/localData/tbl_npc" gives "tbl_npc", and a name
	 * already queued is not added twice.
	 */
	private static void updateVersion(String localVersion, String netVersion,
			String fileName) {
		if (!localVersion.equals(netVersion)) {
			String name = fileName.substring(fileName.lastIndexOf("/") + 1,
					fileName.length());
			if (!updateList.contains(name)) {
				updateList.add(name);
				fileVersion.put(fileName, netVersion);
			}
		}
	}

	/**
	 * A missing file, an unreadable string or an absent key gives "0.0.0". If the file is missing,
	 * versionJson stays null and the load is retried on the next call.
	 */
	public static String getVersion(String fileName) {
		String versionFile = PATH + "version.dat";
		if(versionJson == null){
			byte[] data = SaveData.loadFile(versionFile, false);
			if(data == null){
				return "0.0.0";
			}
			ByteArrayDataInputStream bais = new ByteArrayDataInputStream(data);
			DataInputStream dis = new DataInputStream(bais);
			String json = readString(dis);
			if(json == null){
				return "0.0.0";
			}
			versionJson = new JsonReader().parse(json);
		}
		
		JsonValue version = versionJson.get(fileName);
		if(version == null){
			return "0.0.0";
		}
		return versionJson.getString(fileName);
	}

	public static void saveVersion() {
		String fileName = PATH + "version.dat";
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		
		String json = hashMapToJson(fileVersion);
		writeString(dos, json);
		SaveData.saveFile(fileName, baos.toByteArray(), false);
	}

	
	/**
	 * Writes "{key:value,...}" without quotes, trimming the trailing comma, so an empty map gives
	 * "{}".
	 */
	private static String hashMapToJson(HashMap<String, String> map){
		String json = "{";
		for(Map.Entry<String, String> e : map.entrySet()){
			json += e.getKey() + ":";
			json += e.getValue() + ",";
		}
		if(json.lastIndexOf(",") > -1){
			json = json.substring(0, json.lastIndexOf(","));
		}
		return json + "}";
	}

	public boolean needUpdate() {
		return false;
	}
	
	/**
	 * Reads an int count and then that many two-byte chars. Any read failure prints the trace and
	 * returns null, which getVersion treats as having no versions.
	 */
	public static String readString(DataInputStream dis) {
		try {
			StringBuffer buf = new StringBuffer();
			int len = dis.readInt();
			for (int i = 0; i < len; i++) {
				buf.append(dis.readChar());
			}
			return buf.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Writes the length as an int, then each char as two bytes, the layout readString expects.
	 */
	public static void writeString(DataOutputStream dos, String str) {
		try {
			dos.writeInt(str.length());
			dos.writeChars(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
