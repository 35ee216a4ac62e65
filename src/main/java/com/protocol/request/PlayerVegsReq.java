package com.protocol.request;

import com.net.Http;
import com.protocol.RequestBean;

public class PlayerVegsReq extends RequestBean {

	public static void request(Http http, boolean sync) {
	}
}
