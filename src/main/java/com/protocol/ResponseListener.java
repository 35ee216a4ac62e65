/*
 * Takes one Response; ResponseHandler implements it to apply each ack.
 */
package com.protocol;

import com.net.Response;

public interface ResponseListener {

	public void handle(Response response);
}
