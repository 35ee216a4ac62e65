/*
 * Stand-in for the maker's own SDK (com.fentera.sdk.servertime): asks the server at url for its time
 * (ms as text) on a thread of its own; with no url, or when the request fails, it answers that it could
 * not connect.
 */
package com.fentera.sdk.servertime;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class SocoServerTime {
	/** The server-time service; a setting (tests point it at the stand-in server). */
	public static String url;

	public static void getTime(Activity activity, final ConnectListener listener) {
		new Thread() {
			public void run() {
				String time = null;
				try {
					if (url == null) {
						listener.notify(false, null);
						return;
					}
					HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
					if (con.getResponseCode() == 200) {
						time = new BufferedReader(new InputStreamReader(con.getInputStream())).readLine();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				listener.notify(time != null, time);
			}
		}.start();
	}
}
