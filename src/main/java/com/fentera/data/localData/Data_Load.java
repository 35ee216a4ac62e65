/*
 * Loads JSON config tables by name, parses them with libgdx's JsonReader, and caches each parsed
 * tree so later reads come from memory. The read helpers each call getJsonValue, look up one child
 * by key and take one field from it. The activity-list table is filtered by platform and time
 * window, and its children are renamed before it is cached. getFileName maps a TBL_ index to a
 * path under data/localData, using either the list set through setFileList or the built-in
 * FILENAME table.
 */
package com.fentera.data.localData;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.net.io.ByteArrayDataInputStream;
import com.fentera.Config;
import com.fentera.net.CheckVersion;
import com.fentera.net.danji.util.CalendarUtil;
import com.fentera.util.libgdx.SaveData;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * libgdx读取json文件专用类
 *
 */
public class Data_Load {
	/**
	 * Shared counter written by getValueCount; it holds the last count until the next call.
	 */
	static int valueCount;

	/**
	 * These indices must match the position of the same table in FILENAME, for example TBL_JEWEL =
	 * 9 selects "tbl_jewel".
	 */
	public static final int TBL_ADVENTURE = 0;
	public static final int TBL_CONSTANT = 1;
	public static final int TBL_CONSUME = 2;
	public static final int TBL_DATA_MONSTER = 3;
	public static final int TBL_DATA_PLAYER = 4;
	public static final int TBL_EQUIP_MATERIAL = 5;
	public static final int TBL_EQUIP = 6;
	public static final int TBL_FIGHLV_ADV = 7;
	public static final int TBL_FIGHT_EXP = 8;
	public static final int TBL_JEWEL = 9;
	public static final int TBL_NOTICE = 10;
	public static final int TBL_PACKET = 11;
	public static final int TBL_TBLVERSION = 12;
	public static final int TBL_VEG_EXP = 13;
	public static final int TBL_VEGETABLE_ADV= 14;
	public static final int TBL_VEGETABLE_EVO = 15;
	public static final int TBL_VEGETABLE_MATERIAL = 16;

	public static String[] filename;
	public static final String[] FILENAME = { 
			"tbl_adventure", 
			"tbl_constant",
			"tbl_consume", 
			"tbl_data_monster",
			"tbl_data_player", 
			"tbl_equip_material",
			"tbl_equip", 
			"tbl_fighlv_adv",
			"tbl_fight_exp", 
			"tbl_jewel", 
			"tbl_notice",
			"tbl_packet", 
			"tbl_tblVersion",
			"tbl_veg_exp",
			"tbl_vegetable_advanced",
			"tbl_vegetable_evolution",
			"tbl_vegetable_material"
			};

	public static HashMap<String, JsonValue> JsonValueCache = new HashMap<String, JsonValue>();

	/**
	 * 获取该Json文件的个数(指大括号的个数)减一
	 * @param jsonName
	 * @return
	 */
	public static int getValueCount(String jsonName) {
		// Returns -1 when the file cannot be loaded; a table with no children also gives 0 − 1 =
		// -1.
		JsonValue entry = getJsonValue(jsonName);
		if (entry == null)
			return -1;
		JsonValue.JsonIterator it = entry.iterator();
		valueCount = 0;
		while (it.hasNext()) {
			it.next();
			valueCount = valueCount + 1;
		}
		return valueCount - 1;
	}

	public static JsonValue getJsonValue(String jsonName) {
		// Only a miss triggers the file read and parse; a null result is not cached, so a missing
		// file is retried on each call.
		JsonValue entry = JsonValueCache.get(jsonName);
		if (entry == null) {
			byte[] result = SaveData.loadFile(jsonName, true);
			if (result == null){
				return null;
			}
			ByteArrayDataInputStream bais = new ByteArrayDataInputStream(
					result);
			DataInputStream dis = new DataInputStream(bais);
			// The file bytes are decoded by CheckVersion.readString before parsing, not handed to
			// the parser directly.
			String data = CheckVersion.readString(dis);
			if (data == null)
				return null;
			JsonReader reader = new JsonReader();
			entry = reader.parse(data);
			System.out.println(jsonName);
			if(jsonName.indexOf("tbl_activity_list") != -1){
				//把在活动显示期间的活动先添加到新的list中
				List<String> removeList = new ArrayList<String>();
				List<String> shownList = new ArrayList<String>();
				List<String> otherPlatformList = new ArrayList<String>();
				for(JsonValue child : entry){
					if(!child.name.equals("version")){
						String showTime = child.getString("showTime");
						String endTime = child.getString("endTime");
						// An endTime of "0" skips the platform and time checks, so such an entry
						// is never queued for removal.
						if(!endTime.equals("0")){//如果区分端，就把不是同系统的活动移除
							String platform = child.getString("platform");
							// Platform "1" entries are dropped on iOS and platform "2" entries
							// everywhere else; any other value stays on both.
							if(Config.isIos()){
								if("1".equals(platform)){
									otherPlatformList.add(child.name);
									continue;
								}
							}else{
								if("2".equals(platform)){
									otherPlatformList.add(child.name);
									continue;
								}
							}
							
							long nowTime = CalendarUtil.currentTime();
							// Both bounds are inclusive; showTime and endTime must parse as longs
							// or this throws.
							if(nowTime >= Long.parseLong(showTime) && nowTime <= Long.parseLong(endTime)){
								shownList.add(child.name);
							}else{
								removeList.add(child.name);
							}
						}
					}
				}
				//把需要移除的activity去掉：id大于22，或与显示中的活动type相同
				for(String remove: removeList){
					// Entry names must be numeric here. An expired entry "5" is removed only if a
					// shown entry has the same type; an expired "30" is removed regardless, since
					// 30 > 22.
					int activityId = Integer.parseInt(remove);
					boolean sameTypeShown = false;
					for(String shownName: shownList){
						if(entry.get(shownName).getString("type").equals(entry.get(remove).getString("type"))){
							sameTypeShown = true;
						}
					}
					if(activityId > 22 || sameTypeShown){
						entry.remove(remove);
					}
				}
				for(String remove: otherPlatformList){
					entry.remove(remove);
				}
				for(JsonValue child : entry){
					if(!child.name.equals("version")){
						// After this, children are addressed by their type instead of their
						// original id, so read calls on this table use the type as key.
						child.name = child.getString("type");
					}
				}
				JsonValueCache.put(jsonName, entry);
			}else{
				JsonValueCache.put(jsonName, entry);
			}
		}
		return entry;
	}

	/**
	 * 读取
	 * @param jsonName  配置表文件名
	 * @param key       对应key
	 * @param name      对应属性
	 * @return
	 */
	public static int readValueInt(String jsonName, String key, String name) {
		JsonValue entry = getJsonValue(jsonName);
		entry = entry.get(key);
		if (entry == null)
			return -1;
		// The -1 only covers a missing key; a missing field is left to JsonValue.getInt.
		return entry.getInt(name);
	}

	/**
	 * 读取
	 * @param jsonName  配置表文件名
	 * @param key       对应key
	 * @param name      对应属性
	 * @return
	 */
	public static float readValueFloat(String jsonName, String key, String name) {
		JsonValue entry = getJsonValue(jsonName);
		entry = entry.get(key);
		if (entry == null)
			return -1.0f;
		return entry.getFloat(name);
	}

	public static JsonValue readValue(String jsonName, String key) {
		JsonValue entry = getJsonValue(jsonName);
		entry = entry.get(key);
		return entry;
	}

	/**
	 * 读取
	 * @param jsonName  配置表文件名
	 * @param key       对应key
	 * @param name      对应属性
	 * @return
	 */
	public static String readValueString(String jsonName, String key,
			String name) {
		JsonValue entry = getJsonValue(jsonName);
		entry = entry.get(key);
		if (entry == null)
			return null;
		String str = null;
		try {
			// Any exception from getString is swallowed and null is returned, the same as for a
			// missing key.
			str = entry.getString(name);
		} catch (Exception e) {
		}
		return str;
	}

	public static void setFileList(String[] fileName) {
		filename = fileName;
	}

	public static String getFileName(int index) {
		if (filename == null)
			filename = FILENAME;
		return "data/localData/" + filename[index];
	}
}
