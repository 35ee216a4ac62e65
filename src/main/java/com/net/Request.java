/*
 * Builds one outgoing protocol message. newRequest writes the protocol ID as the first body byte,
 * and chained write calls then append big-endian fields. send hands the request to an Http and
 * starts a 30-second timeout when it is accepted. writeTo and writeToHttp register the request in
 * Http.blocks under its bodyStart so a reply can find it, then emit the body either framed with
 * the session or raw. Failures are passed to an optional NetDelegate.
 */
package com.net;

import com.protocol.RequestBean;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Buffers one message body in bodyBuffer and, in sb, a readable log of every field written.
 */
public class Request {
	ByteArrayOutputStream bodyBuffer = new ByteArrayOutputStream();
	DataOutputStream out = new DataOutputStream(bodyBuffer);
	public boolean block;

	public int protocolID = -1;

	public boolean cache;

	private final long timeOut = 30000;

	private boolean checked;

	// 超时计时起点
	private long startTime;

	// 是否同步
	protected boolean sync = true;
	
	/**
	 * 成功后的标志
	 */
	public boolean hasResponse=false;

	public Request() {

	}

	private Request(int protocolID) {
		this.protocolID = protocolID;
		try {
			// Only the low 8 bits are stored, so IDs above 127 wrap; for example 200 reads back as
			// -56.
			out.writeByte(protocolID);
		} catch (IOException e) {
			e.printStackTrace();
		}
		sb.append("发送协议[MSG][" + protocolID + "]Write:");
	}

	public static Request newRequest(int protocolID) {
		return new Request(protocolID);
	}

	/**
	 * 通过socket发送
	 * 
	 * @param out
	 * @throws IOException
	 */
	public void writeTo(DataOutputStream out, int bodyStart, String s_sessionId)
			throws IOException {
		// The key is bodyStart as text; an earlier request with the same key is replaced.
		Http.blocks.put(String.valueOf(bodyStart), this);
		// The cast keeps only the low 8 bits, so session lengths above 127 wrap negative.
		byte sessionLen = (byte) s_sessionId.length();
		// The length counts the body, two bytes per session char (writeChars emits UTF-16 units)
		// and the one length byte; a 10-byte body with a 4-char session gives 10 + 8 + 1 = 19.
		int len = bodyBuffer.size() + sessionLen * 2 + 1;
		out.writeInt(bodyStart);
		out.writeShort(len);
		out.writeByte(sessionLen);
		out.writeChars(s_sessionId);
		out.write(bodyBuffer.toByteArray(),0, bodyBuffer.size());
		out.flush();
		// The buffer is cleared after sending, so a second writeTo sends an empty body.
		bodyBuffer.reset();
	}

	int getHttpSize() {
		return bodyBuffer.size() - 4;
	}

	/**
	 * 通过http发送
	 * 
	 * @param out
	 * @throws IOException
	 */
	public void writeToHttp(DataOutputStream out, int bodyStart)
			throws IOException {
		Http.blocks.put(String.valueOf(bodyStart), this);
		byte[] bytes = bodyBuffer.toByteArray();
		// Unlike writeTo, this writes the body with no framing and no flush, and keeps the buffer.
		out.write(bytes, 0, bytes.length);
	}

	void initTimeOut() {
		checked = false;
		startTime = System.currentTimeMillis();
	}

	/**
	 * 发送http请求
	 * 
	 * @param block
	 * @param http
	 * @param cache
	 */
	public final void send(boolean block, Http http, boolean cache) {
		this.block = block;
		this.cache = cache;
		// The timeout clock starts only if sendMessage returns true, but the log is written either
		// way.
		if (http.sendMessage(this, block, cache)) {
			initTimeOut();
		}

		print("Close", "");
		Http.debug(sb.toString() + this.block);
	}

	/**
	 * 不经 Http 发送时使用，只记录日志
	 * 
	 * @param block
	 */
	public final void sendOtherNet(boolean block) {
		this.block = block;
		initTimeOut();
		print("Close", "");
		Http.debug(sb.toString() + this.block);
	}

	// 请求报文，未发送，先拼接为字符串,方便查看
	StringBuffer sb = new StringBuffer();

	public final Request writeBoolean(boolean v) {
		print("Boolean", String.valueOf(v));
		try {
			out.writeBoolean(v);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return this;
	}

	public final Request writeByte(int v) {
		String result = "";
		// Out-of-range values are flagged in the log but still written as their low 8 bits; 300 is
		// sent as 44.
		if (v < Byte.MIN_VALUE || v > Byte.MAX_VALUE) {
			result = "[OverFlow]" + v;
		} else {
			result = String.valueOf(v);
		}
		print("Byte", result);
		try {
			out.writeByte(v);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return this;
	}

	public final Request writeShort(int v) {
		String result = "";
		if (v < Short.MIN_VALUE || v > Short.MAX_VALUE) {
			result = "[OverFlow]" + v;
		} else {
			result = String.valueOf(v);
		}
		print("Short", result);
		try {
			out.writeShort(v);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return this;
	}

	public final Request writeInt(int v) {
		print("Int", String.valueOf(v));
		try {
			out.writeInt(v);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return this;
	}

	public final Request writeLong(long v) {
		print("Long", String.valueOf(v));
		try {
			out.writeLong(v);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return this;
	}

	public final Request writeUTF(String v) {
		print("UTF", v);
		try {
			// A short char count is followed by two bytes per char, not modified UTF-8; "ab" takes
			// 2 + 4 = 6 bytes.
			out.writeShort(v.length());
			out.writeChars(v);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return this;
	}

	public final Request write(byte[] b) {
		print("ByteArray", "len=" + b.length);
		try {
			out.write(b);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return this;
	}
	public final Request write(byte[] b, int off, int len) {
		print("ByteArray", "len=" + len);
		try {
			out.write(b, off, len);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return this;
	}

	private void print(String type, String content) {
		sb.append("[" + type + "]" + content);
	}

	/**
	 * 超时，强制中断；每次计时只报告一次
	 * 
	 * @return
	 */
	public boolean checkTimeOut() {
		boolean timedOut = false;
		// After one timeout is reported, checked stays true and later calls return false until
		// initTimeOut resets it; 30,001 ms after start the first call returns true and the next
		// returns false.
		if (!checked) {
			if (System.currentTimeMillis() - startTime > timeOut) {
				checked = true;
			}
			timedOut = checked;
		}
		return timedOut;
	}

	public int size() {
		return 0;
	}

	public void setSync(boolean sync) {
		this.sync = sync;
	}

	private NetErrorListener listener;

	public NetErrorListener getListener() {
		return listener;
	}

	public void setListener(NetErrorListener listener) {
		this.listener = listener;
	}

	private NetDelegate delegate;

	public NetDelegate getDelegate() {
		return delegate;
	}

	public void setDelegate(NetDelegate delegate) {
		this.delegate = delegate;
	}

	// 网络委托方法
	public void callBackFailure(Request req) {
		// With no delegate set, the failure is dropped.
		if (delegate != null) {
			delegate.callBackFailure(req);
		}
	}

	public RequestBean requestBean;
	 
	 

}
