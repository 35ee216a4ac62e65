/*
 * Sends command 11 with an empty body; the sync flag goes unchanged to send.
 */
package com.protocol.request;

import com.net.Http;
import com.net.Request;
import com.protocol.RequestBean;

/**
 * 玩家的蔬菜列表
 */
public class PlayerVegsReq extends RequestBean {
	public static final int ID = 11;

	public static void request(Http http, boolean sync) {
		send(http, Request.newRequest(ID), new PlayerVegsReq(), sync);
	}
}
