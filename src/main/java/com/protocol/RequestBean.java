package com.protocol;

import com.net.Http;
import com.net.Request;

/**
 * The fields of one request, kept beside its bytes.
 */
public abstract class RequestBean {

	/**
	 * Sends request with bean beside it. sync: a blocking send, answered before this returns.
	 */
	protected static void send(Http http, Request request, RequestBean bean, boolean sync) {
		request.requestBean = bean;
		request.setSync(sync);
		request.send(sync, http, false);
	}
}
