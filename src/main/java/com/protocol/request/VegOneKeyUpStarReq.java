/*
 * Sends command 7 whose body is one int vegetable id. The bean keeps that id, so getVegId reports
 * which vegetable was sent.
 */
package com.protocol.request;

import com.net.Http;
import com.net.Request;
import com.protocol.RequestBean;

/**
 * 一键升星: 蔬菜升到最高星
 */
public class VegOneKeyUpStarReq extends RequestBean {
	public static final int ID = 7;

	private int vegId;

	public static void request(Http http, int vegId, boolean sync) {
		Request request = Request.newRequest(ID);
		request.writeInt(vegId);
		VegOneKeyUpStarReq bean = new VegOneKeyUpStarReq();
		bean.vegId = vegId;
		send(http, request, bean, sync);
	}

	public int getVegId() {
		return vegId;
	}
}
