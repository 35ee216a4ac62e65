package com.net;

import com.NetCallBack;
import com.main.ResponseHandler;

/**
 * Sends requests to one server over a socket.
 */
public class SocoSocket extends Http {

	public SocoSocket(String s_sessionId, int port,
			ResponseHandler responseHandler, NetCallBack callBack) {
	}
}
