/*
 * Sends command 3 with one table name written as UTF in the request body. The caller's delegate is
 * attached to the request, and the bean keeps the same name for getName.
 */
package com.protocol.request;

import com.net.Http;
import com.net.NetDelegate;
import com.net.Request;
import com.protocol.RequestBean;

/**
 * 下载数据表 name
 */
public class FileDownLoadReq extends RequestBean {
	public static final int ID = 3;

	private String name;

	public static void request(NetDelegate delegate, Http http, String name, boolean sync) {
		Request request = Request.newRequest(ID);
		request.writeUTF(name);
		request.setDelegate(delegate);
		FileDownLoadReq bean = new FileDownLoadReq();
		bean.name = name;
		send(http, request, bean, sync);
	}

	public String getName() {
		return name;
	}
}
