package com.net;

import com.NetCallBack;
import com.main.ResponseHandler;

import java.util.Hashtable;

/**
 * Sends requests to one server over HTTP.
 */
public class Http {

	/**
	 * 已发送、等待回应的请求，key 为 bodyStart
	 */
	public static Hashtable<String, Request> blocks = new Hashtable<String, Request>();

	public boolean isClosed;

	public static Http getLoginHttp(String url, ResponseHandler responseHandler,
			NetCallBack callBack) {
		return null;
	}

	public static void debug(String msg) {
	}

	public boolean sendMessage(Request request, boolean block, boolean cache) {
		return false;
	}

	public void setNetErrorListener(NetErrorListener listener) {
	}

	public void close() {
	}
}
