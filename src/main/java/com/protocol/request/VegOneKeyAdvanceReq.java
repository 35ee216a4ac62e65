/*
 * Sends command 6 whose body is one int vegetable id. The bean keeps that id, so getVegId reports
 * which vegetable the request was for.
 */
package com.protocol.request;

import com.net.Http;
import com.net.Request;
import com.protocol.RequestBean;

/**
 * 一键进阶: 蔬菜的阶 + 1
 */
public class VegOneKeyAdvanceReq extends RequestBean {
	public static final int ID = 6;

	private int vegId;

	public static void request(Http http, int vegId, boolean sync) {
		Request request = Request.newRequest(ID);
		request.writeInt(vegId);
		VegOneKeyAdvanceReq bean = new VegOneKeyAdvanceReq();
		bean.vegId = vegId;
		send(http, request, bean, sync);
	}

	public int getVegId() {
		return vegId;
	}
}
