package com.net;

import com.NetCallBack;
import com.main.ResponseHandler;
import com.protocol.AckBean;
import com.protocol.request.UserLoginReq;
import com.protocol.response.ack.UserLoginAck;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Sends requests to one server over HTTP. A request is posted as an int body key and its body; the
 * reply is the same key, a byte protocol ID and the ack. Replies wait in a queue for the
 * ResponseHandler's thread.
 */
public class Http {

	/**
	 * 已发送、等待回应的请求，key 为 bodyStart
	 */
	public static Hashtable<String, Request> blocks = new Hashtable<String, Request>();

	private static int bodyKey;

	private static NetCallBack log;

	public boolean isClosed;

	protected String url;

	protected ResponseHandler responseHandler;

	protected NetCallBack callBack;

	/**
	 * 登录得到的 session
	 */
	public String session = "";

	/**
	 * 下一个发送的请求出错时的提示与重试
	 */
	private NetErrorListener listener;

	private final LinkedBlockingQueue<Response> responses = new LinkedBlockingQueue<Response>();

	protected Http() {
	}

	protected Http(String url, ResponseHandler responseHandler, NetCallBack callBack) {
		this.url = url;
		this.responseHandler = responseHandler;
		this.callBack = callBack;
		log = callBack;
	}

	public static Http getLoginHttp(String url, ResponseHandler responseHandler,
			NetCallBack callBack) {
		return new Http(url, responseHandler, callBack);
	}

	public static void debug(String msg) {
		if (log != null) {
			log.debug(msg);
		}
	}

	protected static void setLog(NetCallBack callBack) {
		log = callBack;
	}

	protected static synchronized int nextKey() {
		return ++bodyKey;
	}

	/**
	 * block: a blocking send, whose reply is in before this returns; otherwise the request is posted
	 * on a thread of its own.
	 * 
	 * @return false when the connection is closed
	 */
	public boolean sendMessage(final Request request, boolean block, boolean cache) {
		if (isClosed) {
			return false;
		}
		final int key = prepare(request);
		if (block) {
			post(request, key);
		} else {
			new Thread(new Runnable() {
				@Override
				public void run() {
					post(request, key);
				}
			}).start();
		}
		return true;
	}

	/**
	 * Starts the request's clock, hands it the error listener and puts it in blocks under a new body
	 * key.
	 */
	protected int prepare(Request request) {
		request.initTimeOut();
		request.setListener(listener);
		listener = null;
		int key = nextKey();
		blocks.put(String.valueOf(key), request);
		return key;
	}

	private void post(Request request, int key) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setDoOutput(true);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			out.writeInt(key);
			request.writeToHttp(out, key);
			out.close();
			DataInputStream in = new DataInputStream(conn.getInputStream());
			receive(in.readInt(), in);
			in.close();
		} catch (IOException e) {
			debug(e.toString());
			failed(String.valueOf(key));
		}
	}

	/**
	 * One reply: the protocol ID and the ack. The request waiting under key leaves blocks and the
	 * reply goes to the queue; a reply nobody waits for any more (timed out) is dropped.
	 */
	protected void receive(int key, DataInputStream in) throws IOException {
		Response response = new Response(in.readUnsignedByte());
		response.ackBean = readAck(response.protocolID, in);
		Request request = blocks.remove(String.valueOf(key));
		if (request != null) {
			response.setRequest(request);
			responses.add(response);
		}
	}

	/**
	 * The acks a server sends over the wire.
	 */
	private static AckBean readAck(int protocolID, DataInputStream in) throws IOException {
		if (protocolID == UserLoginReq.ID) {
			UserLoginAck ack = new UserLoginAck();
			ack.read(in);
			return ack;
		}
		throw new IOException("unknown protocol " + protocolID);
	}

	/**
	 * The next reply, waiting at most millis; null when none came.
	 */
	public Response poll(long millis) throws InterruptedException {
		return responses.poll(millis, TimeUnit.MILLISECONDS);
	}

	/**
	 * Every waiting request that has waited too long fails, once.
	 */
	public void checkTimeOut() {
		for (String key : new ArrayList<String>(blocks.keySet())) {
			Request request = blocks.get(key);
			if (request != null && request.checkTimeOut()) {
				failed(key);
			}
		}
	}

	/**
	 * The request under key failed, if it is still waiting: its delegate hears it, and the error is
	 * shown with its listener for a retry. Without a listener the player leaves the game and the
	 * connection closes.
	 */
	protected void failed(String key) {
		Request request = blocks.remove(key);
		if (request == null) {
			return;
		}
		request.callBackFailure(request);
		NetErrorListener errorListener = request.getListener();
		if (errorListener != null) {
			callBack.showErrorMsg(errorListener.getMsg(), request.protocolID, errorListener);
		} else {
			callBack.quitGame(callBack.getQuitGameMsg(), request.protocolID, null);
			close();
		}
	}

	/**
	 * 只用于下一个发送的请求
	 */
	public void setNetErrorListener(NetErrorListener listener) {
		this.listener = listener;
	}

	public void close() {
		isClosed = true;
	}
}
