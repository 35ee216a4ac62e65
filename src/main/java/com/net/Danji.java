package com.net;

import com.NetCallBack;
import com.main.ResponseHandler;

/**
 * 单机: the offline server inside the app.
 */
public class Danji extends Http {

	private static Danji instance;

	public static Danji getInstance() {
		if (instance == null) {
			instance = new Danji();
		}
		return instance;
	}

	public void init(String s_sessionId, int port,
			ResponseHandler responseHandler, NetCallBack callBack) {
	}
}
