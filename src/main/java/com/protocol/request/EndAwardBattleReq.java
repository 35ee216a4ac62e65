package com.protocol.request;

import com.net.Http;
import com.protocol.RequestBean;

public class EndAwardBattleReq extends RequestBean {

	public static void request(Http http, byte result, String battleKey,
			String security, int[] typeArry, int[] idArry, int[] numArry, boolean sync) {
	}
}
