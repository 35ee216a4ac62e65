/*
 * Stand-in for the TalkingData game analytics SDK (com.tendcloud.tenddata).
 */
package com.tendcloud.tenddata;

import android.content.Context;

public class TalkingDataGA {
	public static String getDeviceId(Context context) {
		return null;
	}
}
