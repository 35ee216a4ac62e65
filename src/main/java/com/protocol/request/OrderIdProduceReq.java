package com.protocol.request;

import com.net.Http;
import com.net.NetDelegate;
import com.protocol.RequestBean;

/**
 * 向账号服务器申请订单号
 */
public class OrderIdProduceReq extends RequestBean {

	public static void request(NetDelegate delegate, Http http, byte platform,
			int type, String info, boolean sync) {
	}
}
