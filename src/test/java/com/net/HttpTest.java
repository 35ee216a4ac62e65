/*
 * Starts a real ResponseHandler thread against a loopback socket that accepts the connection but
 * never replies. The test checks that a timed-out request is reported exactly once. It waits for
 * the handler thread with short sleeps, and it makes the request time out by moving the Request's
 * private start time into the past. It then closes the socket, so the read that is still pending
 * fails late. The expected log shows that this late failure adds nothing.
 */
package com.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.SocoNetCallBack;
import com.main.ResponseHandler;
import com.protocol.AckBean;
import com.protocol.request.OrderIdProduceReq;

import org.junit.Test;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Request delivery over HTTP when the server never answers.
 */
public class HttpTest {
	/**
	 * Events from the delegate, the error display and the error listener, in the order the handler
	 * thread produced them.
	 */
	final List<String> heard = new ArrayList<String>();

	/**
	 * The ResponseHandler's thread times the request out once: its delegate hears it, the error is
	 * shown with the listener set for it and confirmed (a retry); the reply's late failure is not
	 * reported again.
	 */
	@Test
	public void aSilentServerTimesARequestOutOnce() throws Exception {
		// Backlog 5, bound to loopback on a free port. It accepts the connection but never writes
		// a reply.
		ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		ResponseHandler handler = new ResponseHandler();
		Http http = Http.getLoginHttp("http://127.0.0.1:" + silent.getLocalPort() + "/", handler,
				new SocoNetCallBack() {
					@Override
					public void showErrorMsg(String msg, int retryType, NetErrorListener callBack) {
						heard.add("shown " + msg);
						// Calls the parent after recording, so the listener's confirm below still
						// runs through the normal error path.
						super.showErrorMsg(msg, retryType, callBack);
					}
				});
		handler.setHttp(http);
		new Thread(handler).start();
		http.setNetErrorListener(new NetErrorListener() {
			public String getMsg() {
				return "resend?";
			}

			public boolean confirm() {
				heard.add("confirmed");
				// Returning false from confirm.
				return false;
			}
		});
		OrderIdProduceReq.request(new NetDelegate() {
			public boolean callBack(AckBean ack) {
				heard.add("answered");
				return false;
			}

			public boolean callBackFailure(int protocolId) {
				return false;
			}

			public boolean callBackFailure(Request req) {
				heard.add("failed " + req.protocolID);
				return false;
			}
		}, http, (byte) 3, 1, "x", false);
		Socket accepted = silent.accept();
		// The only request waiting in Http.blocks. Its start time is changed below.
		Request request = Http.blocks.values().iterator().next();
		Thread.sleep(300);
		// The request is not yet old enough, so nothing has been reported after 300 ms.
		assertTrue(heard.isEmpty());

		Field startTime = Request.class.getDeclaredField("startTime");
		startTime.setAccessible(true);
		// Moving the start 30001 ms into the past makes the handler thread treat the request as
		// timed out on its next check.
		startTime.setLong(request, System.currentTimeMillis() - 30001);
		Thread.sleep(300);
		// Closing both sockets makes the pending read fail. The assert shows this adds no second
		// "failed" or "shown".
		accepted.close();
		silent.close();
		Thread.sleep(300);
		// Protocol id 4 is what OrderIdProduceReq sends.
		assertEquals("[failed 4, shown resend?, confirmed]", heard.toString());
		// The timed-out request has been removed from blocks, so nothing can answer or report it
		// later.
		assertTrue(Http.blocks.isEmpty());
		http.close();
	}
}
