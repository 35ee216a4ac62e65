/*
 * Sends a POST request on a background thread and reports the result to a ConnectListener as a
 * success flag plus either the response body or a short error text. connect checks the active
 * network, writes the optional body, then branches on the status code, where -1 starts a fresh
 * attempt.
 */
package com.fentera.technology;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;

public class HttpConnect {
	/**
	 * Static, so setDebug changes the error text for every instance, including requests already
	 * running.
	 */
	private static boolean DEBUG_CONNECT_MESSAGE = true;
	private static final String CONNECT_ERROR = "网络连接失败，请检查网络";
	private static final String CONNECT_ERROR_0 = "请检查网络是否打开";
	private static final String CONNECT_ERROR_503 = "服务器正在维护，请稍候再试";

	public static void setDebug(boolean debug) {
		DEBUG_CONNECT_MESSAGE = debug;
	}

	public void connect(final Activity activity, final String connectURL, final String data,
			final ConnectListener listener) {
		// Each call starts its own thread, so the listener is called on that worker thread, not on
		// the activity's UI thread.
		new Thread() {
			public void run() {
				try {
					if (!isNetAvailable(activity)) {
						listener.notify(false, CONNECT_ERROR_0);
					} else {
						URL url = new URL(connectURL);
						HttpURLConnection con = (HttpURLConnection) url.openConnection();
						con.setReadTimeout(20000);
						con.setConnectTimeout(20000);

						// 设置是否从httpUrlConnection读入，默认情况下是true;
						con.setDoInput(true);
						// 允许写入请求体
						con.setDoOutput(true);

						con.setUseCaches(true);

						// 设置本次连接使用Post请求的方法
						con.setRequestMethod("POST");

						// With null data no output stream is opened; otherwise the text is sent as
						// UTF-8 bytes.
						if (data != null) {
							OutputStream os = con.getOutputStream();
							DataOutputStream dos = new DataOutputStream(os);
							dos.write(data.getBytes("UTF-8"));
							// 刷新流缓冲区
							dos.flush();
							dos.close();
						}

						int responseCode = con.getResponseCode();

						if (responseCode == 200) {// 获取响应成功
							// 根据字节流创建一个缓冲字符流用于读取Http的返回，因为InputStream是读取字节的
							BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
							String line;
							String result = "";
							// readLine drops line breaks, so a body "a\nb" reaches the listener as
							// "ab".
							while ((line = in.readLine()) != null) {
								result += line;
							}
							listener.notify(true,result);
						} else if (responseCode == 503) {
							listener.notify(false,CONNECT_ERROR_503);
						} else if (responseCode == -1) {
							// HttpURLConnection gives -1 when the reply is not valid HTTP; after a
							// 100 ms pause connect runs again with the same arguments on a new
							// thread.
							try {
								Thread.sleep(100);
							} catch (Exception e) {
							}
							connect(activity, connectURL, data, listener);
						} else {
							if (DEBUG_CONNECT_MESSAGE)
								listener.notify(false,CONNECT_ERROR + ": response: " + con.getResponseCode());
							else
								listener.notify(false,CONNECT_ERROR);
						}
					}
				} catch (UnknownHostException e) {
					// A host that cannot be resolved gets the same maintenance text as a 503.
					listener.notify(false,CONNECT_ERROR_503);
				} catch (Exception e) {
					if (DEBUG_CONNECT_MESSAGE)
						listener.notify(false,CONNECT_ERROR + ": " + e.toString());
					else
						listener.notify(false,CONNECT_ERROR);
				}
			}
		}.start();
	}

	private static boolean isNetAvailable(Activity activity) {
		boolean netStatus = false;
		ConnectivityManager cwjManager = (ConnectivityManager) activity
				.getSystemService(Activity.CONNECTIVITY_SERVICE);
		NetworkInfo info = cwjManager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, which counts as
		// unavailable.
		if (info != null) {
			netStatus = info.isAvailable();
		}
		return netStatus;
	}

}
