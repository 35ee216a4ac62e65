/*
 * Requests the daily task list; the request has no body fields beyond its protocol ID.
 */
package com.protocol.request;

import com.net.Http;
import com.net.Request;
import com.protocol.RequestBean;

/**
 * 每日任务列表
 */
public class DayTaskShowListReq extends RequestBean {
	public static final int ID = 20;

	public static void request(Http http, boolean sync) {
		send(http, Request.newRequest(ID), new DayTaskShowListReq(), sync);
	}
}
