package com.protocol.request;

import com.net.Http;
import com.protocol.RequestBean;

public class UserLoginReq extends RequestBean {

	public static void request(Http http, String account, String pass,
			String nickName, int rand, String security, byte lang, String version, boolean sync) {
	}
}
