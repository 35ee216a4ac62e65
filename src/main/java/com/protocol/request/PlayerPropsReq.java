/*
 * Sends command 17 with an empty body; the sync flag goes unchanged to send.
 */
package com.protocol.request;

import com.net.Http;
import com.net.Request;
import com.protocol.RequestBean;

/**
 * 玩家的战斗道具列表
 */
public class PlayerPropsReq extends RequestBean {
	public static final int ID = 17;

	public static void request(Http http, boolean sync) {
		send(http, Request.newRequest(ID), new PlayerPropsReq(), sync);
	}
}
