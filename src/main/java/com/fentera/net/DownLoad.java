/*
 * Fetches a URL over HTTP on a thread of its own and hands the bytes to a DownLoadListener. start
 * stores the url, name and listener and then starts the thread. run connects and reads the body
 * into memory in 1024-byte chunks, updating the static downloadInfo text as it goes. It then calls
 * the listener with a success or error state and the data, which is null on error.
 */
package com.fentera.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoad implements Runnable {
	public static final int state_init = 0;
	public static final int state_success = 1;
	public static final int state_error = 2;

	public static final int type_downLoad = 0;

	/**
	 * Static, so every download writes the same text: "name:read / total" while reading, reset to
	 * empty when done.
	 */
	public static String downloadInfo = "";
	private int state = state_init;

	DownLoadListener listener;
	private int type = type_downLoad;
	private String url;
	private String fileName;
	private Thread t;

	public void start(String url, String fileName, DownLoadListener listener) {
		this.url = url;
		this.fileName = fileName;
		// the listener must be set before the worker thread can call it
		this.listener = listener;
		t = new Thread(this);
		t.start();
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Clears t before interrupting, so a second call does nothing. run's finally calls this on the
	 * worker thread itself.
	 */
	public void close() {
		if (t != null) {
			Thread moribund = t;
			t = null;
			moribund.interrupt();
		}
	}

	@Override
	public void run() {
		byte[] data = null;
		try {
			System.out.println("开始下载。。。" + url);
			URL url = new URL(this.url);
			HttpURLConnection conn = (HttpURLConnection) url
					.openConnection();
			conn.connect();
			InputStream is = conn.getInputStream();

			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Only type_downLoad reads the body; any other type ends with success and null data.
			if (type == type_downLoad) {
				data = downloadFile(conn, is, out);
			}

			is.close();
			out.flush();
			out.close();
			state = state_success;
			System.out.println("成功下载。。。" + url);
		} catch (Exception e) {
			e.printStackTrace();
			state = state_error;
		} finally {
			close();
		}

		// Outside the try, so the listener is called on the worker thread for both success and
		// error.
		listener.callBack(state, downloadInfo, data);

	}

	private byte[] downloadFile(HttpURLConnection conn, InputStream is,
			ByteArrayOutputStream out) throws IOException {
		int length = -1;
		int cur = 0;
		// Content length is -1 when the server does not send one, which then shows in
		// downloadInfo.
		int maxLen = conn.getContentLength();
		System.out.println(maxLen);
		byte[] bytes = new byte[1024];
		while ((length = is.read(bytes)) != -1) {
			cur += length;
			out.write(bytes, 0, length);
			downloadInfo = "资源名： " + fileName + ":" + cur + " / " + maxLen;
		}
		downloadInfo = "";
		return out.toByteArray();
	}
}
