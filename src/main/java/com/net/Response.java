package com.net;

import com.protocol.AckBean;

/**
 * One reply: its ack and the request it answers.
 */
public class Response {

	public int protocolID;

	public AckBean ackBean;

	private Request request;

	public Response(int protocolID) {
		this.protocolID = protocolID;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public Request getRequest() {
		return request;
	}
}
