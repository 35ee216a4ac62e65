/*
 * Sends command 21 with an empty body; the sync flag goes unchanged to send.
 */
package com.protocol.request;

import com.net.Http;
import com.net.Request;
import com.protocol.RequestBean;

/**
 * 玩家的农田
 */
public class PlayerFarmReq extends RequestBean {
	public static final int ID = 21;

	public static void request(Http http, boolean sync) {
		send(http, Request.newRequest(ID), new PlayerFarmReq(), sync);
	}
}
