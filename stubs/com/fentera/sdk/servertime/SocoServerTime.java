/*
 * Stand-in for the maker's own SDK (com.fentera.sdk.servertime): asks the server for its time.
 */
package com.fentera.sdk.servertime;

import android.app.Activity;

public class SocoServerTime {
	public static void getTime(Activity activity, ConnectListener listener) {
	}
}
