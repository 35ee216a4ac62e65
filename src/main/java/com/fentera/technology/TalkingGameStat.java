package com.fentera.technology;

import com.tendcloud.tenddata.TalkingDataGA;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends a game event to the statistics service.
 */
public class TalkingGameStat {
	/** key holds the event's data as name, value pairs. */
	public static void collectTalkingGame(String eventName, String[] key) {
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		for (int i = 0; i + 1 < key.length; i += 2) {
			data.put(key[i], key[i + 1]);
		}
		TalkingDataGA.onEvent(eventName, data);
	}
}
