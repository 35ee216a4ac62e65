/*
 * Sends command 23 with an empty body and passes the sync flag unchanged to RequestBean's send.
 */
package com.protocol.request;

import com.net.Http;
import com.net.Request;
import com.protocol.RequestBean;

/**
 * 好友的农场列表
 */
public class FriendFarmListReq extends RequestBean {
	public static final int ID = 23;

	public static void request(Http http, boolean sync) {
		send(http, Request.newRequest(ID), new FriendFarmListReq(), sync);
	}
}
