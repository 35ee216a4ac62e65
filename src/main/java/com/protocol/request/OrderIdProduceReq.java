/*
 * Sends command 4 with a body of a platform byte, an int type and a UTF info string, written in
 * that order. The given delegate is attached to the request before it is sent.
 */
package com.protocol.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.protocol.RequestBean;

/**
 * 向账号服务器申请订单号
 */
public class OrderIdProduceReq extends RequestBean {
	public static final int ID = 4;

	public static void request(NetDelegate delegate, Http http, byte platform,
			int type, String info, boolean sync) {
		Request request = Request.newRequest(ID);
		request.writeByte(platform).writeInt(type).writeUTF(info);
		request.setDelegate(delegate);
		send(http, request, new OrderIdProduceReq(), sync);
	}
}
