package com.main;

import com.net.Http;
import com.net.Response;
import com.protocol.ResponseListener;

/**
 * Reads the replies of its Http on its own thread and hands them to the requests' delegates.
 */
public class ResponseHandler implements Runnable, ResponseListener {

	private Http http;

	public void setHttp(Http http) {
		this.http = http;
	}

	@Override
	public void run() {
	}

	@Override
	public void handle(Response response) {
	}
}
