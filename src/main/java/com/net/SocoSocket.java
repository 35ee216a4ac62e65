package com.net;

import com.NetCallBack;
import com.main.ResponseHandler;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.URL;

/**
 * Sends requests to one server over a socket, framed by Request.writeTo. A reply frame is an int body
 * key, a short length, then the protocol ID and the ack; a thread of its own reads them.
 */
public class SocoSocket extends Http {

	private Socket socket;

	private DataOutputStream out;

	/**
	 * s_sessionId is the server: a host, or a URL whose host is taken.
	 */
	public SocoSocket(String s_sessionId, int port,
			ResponseHandler responseHandler, NetCallBack callBack) {
		super(s_sessionId, responseHandler, callBack);
		try {
			String host = s_sessionId.indexOf("://") > 0 ? new URL(s_sessionId).getHost() : s_sessionId;
			socket = new Socket(host, port);
			out = new DataOutputStream(socket.getOutputStream());
			new Thread(new Runnable() {
				@Override
				public void run() {
					read();
				}
			}).start();
		} catch (IOException e) {
			debug(e.toString());
			callBack.quitGame(callBack.getQuitGameMsg(), 0, null);
			isClosed = true;
		}
	}

	private void read() {
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			while (!isClosed) {
				int key = in.readInt();
				byte[] body = new byte[in.readShort()];
				in.readFully(body);
				receive(key, new DataInputStream(new ByteArrayInputStream(body)));
			}
		} catch (IOException e) {
			// 连接断开
			if (!isClosed) {
				debug(e.toString());
				callBack.quitGame(callBack.getQuitGameMsg(), 0, null);
				close();
			}
		}
	}

	/**
	 * block: waits until the reply has come in.
	 */
	@Override
	public boolean sendMessage(Request request, boolean block, boolean cache) {
		if (isClosed) {
			return false;
		}
		int key = prepare(request);
		try {
			synchronized (out) {
				request.writeTo(out, key, session);
			}
		} catch (IOException e) {
			debug(e.toString());
			failed(String.valueOf(key));
		}
		while (block && !isClosed && blocks.get(String.valueOf(key)) == request) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				break;
			}
		}
		return true;
	}

	@Override
	public void close() {
		super.close();
		try {
			socket.close();
		} catch (IOException e) {
		}
	}
}
