package com.protocol.request;

import com.net.Http;
import com.protocol.RequestBean;

public class VegOneKeyUpStarReq extends RequestBean {

	public static void request(Http http, int vegId, boolean sync) {
	}
}
