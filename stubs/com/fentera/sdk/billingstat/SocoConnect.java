/*
 * Stand-in for the maker's own SDK (com.fentera.sdk.billingstat): the billing service that tells the
 * game which payment channel to use.
 */
package com.fentera.sdk.billingstat;

import android.app.Activity;

public class SocoConnect {
	public static void init(Activity activity, String gameId, String channelId, StatListener listener) {
	}
}
