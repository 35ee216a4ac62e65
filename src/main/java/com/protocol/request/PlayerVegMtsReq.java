/*
 * Sends command 14 with an empty body and passes the sync flag unchanged to send.
 */
package com.protocol.request;

import com.net.Http;
import com.net.Request;
import com.protocol.RequestBean;

/**
 * 玩家的蔬菜材料列表
 */
public class PlayerVegMtsReq extends RequestBean {
	public static final int ID = 14;

	public static void request(Http http, boolean sync) {
		send(http, Request.newRequest(ID), new PlayerVegMtsReq(), sync);
	}
}
