/*
 * Sends command 22 with an empty body; the sync flag goes unchanged to send.
 */
package com.protocol.request;

import com.net.Http;
import com.net.Request;
import com.protocol.RequestBean;

/**
 * 好友列表
 */
public class FriendShowListReq extends RequestBean {
	public static final int ID = 22;

	public static void request(Http http, boolean sync) {
		send(http, Request.newRequest(ID), new FriendShowListReq(), sync);
	}
}
