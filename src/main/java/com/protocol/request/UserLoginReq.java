/*
 * Sends command 1, writing account, pass and nickName as UTF, rand as int, security as UTF, lang
 * as byte and version as UTF, in that order. The bean keeps none of these values.
 */
package com.protocol.request;

import com.net.Http;
import com.net.Request;
import com.protocol.RequestBean;

/**
 * 登录: security 是 account + pass + rand + 盐 的 MD5
 */
public class UserLoginReq extends RequestBean {
	public static final int ID = 1;

	public static void request(Http http, String account, String pass,
			String nickName, int rand, String security, byte lang, String version, boolean sync) {
		Request request = Request.newRequest(ID);
		request.writeUTF(account).writeUTF(pass).writeUTF(nickName).writeInt(rand)
				.writeUTF(security).writeByte(lang).writeUTF(version);
		send(http, request, new UserLoginReq(), sync);
	}
}
