package com.protocol.request;

import com.net.Http;
import com.protocol.RequestBean;

public class EndChallengBattleReq extends RequestBean {

	public static void request(Http http, String battleKey, byte result,
			String security, int[] typeArry, int[] idArry, int[] numArry, boolean sync) {
	}
}
