/*
 * Stand-in for the maker's own SDK (com.fentera.sdk.billingstat): the billing service that tells the
 * game which payment channel to use. This one cannot reach the service, so it answers at once that it
 * could not tell (bSuccess false, operator 0: none known). It keeps the listener, so that a test can
 * answer as the service does.
 */
package com.fentera.sdk.billingstat;

import android.app.Activity;

public class SocoConnect {
	public static StatListener listener;

	public static void init(Activity activity, String gameId, String channelId, StatListener listener) {
		SocoConnect.listener = listener;
		listener.payNotify(false, 0, 0, "");
	}
}
