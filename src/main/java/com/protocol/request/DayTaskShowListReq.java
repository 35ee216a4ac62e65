package com.protocol.request;

import com.net.Http;
import com.protocol.RequestBean;

public class DayTaskShowListReq extends RequestBean {

	public static void request(Http http, boolean sync) {
	}
}
