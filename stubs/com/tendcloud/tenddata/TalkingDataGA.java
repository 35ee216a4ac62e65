/*
 * Stand-in for the TalkingData game analytics SDK (com.tendcloud.tenddata). It records each event as
 * "name data" and gives every device the id DEVICE_ID.
 */
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TalkingDataGA {
	public static final String DEVICE_ID = "standin-device";
	public static final List<String> events = new ArrayList<String>();

	public static String getDeviceId(Context context) {
		return DEVICE_ID;
	}

	public static void onEvent(String eventId, Map<String, Object> eventData) {
		events.add(eventId + " " + eventData);
	}
}
