/*
 * Sends command 15 with an empty body. Unlike the plain list requests, it attaches the caller's
 * delegate to the request before handing it to send.
 */
package com.protocol.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.protocol.RequestBean;

/**
 * 玩家的关卡记录; 回应的协议号是 15
 */
public class StageDataReq extends RequestBean {
	public static final int ID = 15;

	public static void request(NetDelegate delegate, Http http, boolean sync) {
		Request request = Request.newRequest(ID);
		request.setDelegate(delegate);
		send(http, request, new StageDataReq(), sync);
	}
}
