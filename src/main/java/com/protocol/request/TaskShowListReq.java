/*
 * Sends command 19 with an empty body; the sync flag goes unchanged to send.
 */
package com.protocol.request;

import com.net.Http;
import com.net.Request;
import com.protocol.RequestBean;

/**
 * 任务列表
 */
public class TaskShowListReq extends RequestBean {
	public static final int ID = 19;

	public static void request(Http http, boolean sync) {
		send(http, Request.newRequest(ID), new TaskShowListReq(), sync);
	}
}
