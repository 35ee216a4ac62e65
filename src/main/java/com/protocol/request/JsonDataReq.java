package com.protocol.request;

import com.net.Http;
import com.protocol.RequestBean;

public class JsonDataReq extends RequestBean {

	public static void request(Http http, String json, boolean sync) {
	}
}
