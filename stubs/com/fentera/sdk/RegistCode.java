/*
 * Stand-in for the maker's own SDK (com.fentera.sdk): the reward/VIP-code check.
 */
package com.fentera.sdk;

import android.app.Activity;

public class RegistCode {
	public static void inputVipCode(Activity activity, String code, String gameId, String channelId,
			RegistListener listener) {
	}
}
