/*
 * Sends command 5 carrying one JSON string written as UTF. The bean keeps the same string, so
 * getJson returns exactly what was sent.
 */
package com.protocol.request;

import com.net.Http;
import com.net.Request;
import com.protocol.RequestBean;

/**
 * 一条 JSON 指令 (JsonDataDef)
 */
public class JsonDataReq extends RequestBean {
	public static final int ID = 5;

	private String json;

	public static void request(Http http, String json, boolean sync) {
		Request request = Request.newRequest(ID);
		request.writeUTF(json);
		JsonDataReq bean = new JsonDataReq();
		bean.json = json;
		send(http, request, bean, sync);
	}

	public String getJson() {
		return json;
	}
}
