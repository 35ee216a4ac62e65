/*
 * Sends command 12 with an empty body; the sync flag goes unchanged to send.
 */
package com.protocol.request;

import com.net.Http;
import com.net.Request;
import com.protocol.RequestBean;

/**
 * 玩家的装备列表
 */
public class PlayerEquipsReq extends RequestBean {
	public static final int ID = 12;

	public static void request(Http http, boolean sync) {
		send(http, Request.newRequest(ID), new PlayerEquipsReq(), sync);
	}
}
