/*
 * Stand-in for the maker's own SDK (com.fentera.sdk): the reward/VIP-code check. It cannot check a
 * code, so it always refuses.
 */
package com.fentera.sdk;

import android.app.Activity;

public class RegistCode {
	public static final String REFUSED = "兑换码无效";

	public static void inputVipCode(Activity activity, String code, String gameId, String channelId,
			RegistListener listener) {
		listener.notify(false, null, "-1", REFUSED);
	}
}
