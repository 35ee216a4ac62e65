/*
 * Fetches one HTTP resource on its own thread and reports the result once through
 * DownLoadListener.callBack. The caller sets the type before start. A file download buffers the
 * whole body and saves it under DownLoadManager.RES_PATH + "download/" + fileName. An IP fetch
 * parses one line of the response instead. Progress text and the IP result go through the static
 * downloadInfo, which every instance shares.
 */
package com.fentera.net.cdn;

import com.fentera.util.libgdx.SaveData;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoad implements Runnable {

	private String url;
	private String fileName;

	DownLoadListener listener;
	private Thread t;
	/**
	 * Stays state_init until run ends, then becomes state_success or state_error; the listener
	 * receives this value.
	 */
	private int state = state_init;
	private int type = type_downLoad;// 0: download a file, 1: fetch the public IP

	public final static int state_init = 0;
	public final static int state_success = 1;
	public final static int state_error = 2;

	public final static int type_downLoad = 0;
	public final static int type_getIp = 1;

	public void start(String url, String fileName, DownLoadListener listener) {
		// The request URL is the base plus the file name, so passing "" as fileName requests the
		// base URL unchanged.
		this.url = url + fileName;
		this.fileName = fileName;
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

	public void close() {
		if (t != null) {
			Thread moribund = t;
			t = null;
			moribund.interrupt();
		}
	}

	static public String downloadInfo = "";

	@Override
	public void run() {
		try {
			System.out.println("开始下载。。。" + url);
			HttpURLConnection conn = (HttpURLConnection) (new URL(url))
					.openConnection();
			conn.connect();
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			if (type == type_downLoad) {
				downloadFile(conn, is, out);
			} else if (type == type_getIp) {
				downloadInfo = getip(is);
			}
			is.close();
			out.flush();
			state = state_success;
			System.out.println("成功下载。。。" + url);
		} catch (Exception e) {
			state = state_error;
			e.printStackTrace();
		} finally {
			close();
		}
		// Runs after the finally block, so the listener is called once whether the request
		// succeeded or threw.
		listener.callBack(state, downloadInfo);
	}

	private String getip(InputStream is) throws UnsupportedEncodingException,
			IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is,
				"utf-8"));
		String line = null;
		String ip = null;
		while ((line = reader.readLine()) != null) {
			if (line.indexOf("ip=") != -1) {
				// Keeps the text after the first three characters of the last line that contains
				// "ip="; if no line matches, the result is null.
				ip = line.substring(3);
			}
		}
		return ip;
	}

	private void downloadFile(HttpURLConnection conn, InputStream is,
			ByteArrayOutputStream out) throws IOException {
		int cur = 0;
		int maxLen = conn.getContentLength();
		System.out.println(maxLen);
		byte[] bytes = new byte[1024];
		int length;
		while ((length = is.read(bytes)) != -1) {
			cur += length;
			out.write(bytes, 0, length);
			// maxLen is -1 when the server sends no content length, so the text can read "5120 /
			// -1".
			downloadInfo = "资源名： " + fileName + ":" + cur + " / " + maxLen;
		}

		byte[] data = out.toByteArray();
		SaveData.saveFile(DownLoadManager.RES_PATH + "download/" + fileName, data, false, false);
		downloadInfo = "";
	}
}
