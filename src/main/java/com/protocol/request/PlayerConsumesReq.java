/*
 * Sends command 18 with an empty body and passes the sync flag unchanged to send.
 */
package com.protocol.request;

import com.net.Http;
import com.net.Request;
import com.protocol.RequestBean;

/**
 * 玩家的消耗品列表
 */
public class PlayerConsumesReq extends RequestBean {
	public static final int ID = 18;

	public static void request(Http http, boolean sync) {
		send(http, Request.newRequest(ID), new PlayerConsumesReq(), sync);
	}
}
