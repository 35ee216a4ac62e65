package com.protocol.response.ack;

import com.protocol.AckBean;
import com.protocol.request.UserLoginReq;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 登录结果: 成功时有用户 id 和 session, 失败时 msg 说明原因
 */
public class UserLoginAck extends AckBean {

	private byte result;
	private long uid;
	private String session;
	private String msg;

	@Override
	public int getCommand() {
		return UserLoginReq.ID;
	}

	/**
	 * Reads the fields as the server writes them: byte result, long uid, then session and msg in
	 * Request.writeUTF's form.
	 */
	public void read(DataInputStream in) throws IOException {
		result = in.readByte();
		uid = in.readLong();
		session = readUTF(in);
		msg = readUTF(in);
	}

	private static String readUTF(DataInputStream in) throws IOException {
		char[] chars = new char[in.readShort()];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = in.readChar();
		}
		return new String(chars);
	}

	/**
	 * @return 1 登录成功
	 */
	public byte getResult() {
		return result;
	}

	public long getUid() {
		return uid;
	}

	public String getSession() {
		return session;
	}

	public String getMsg() {
		return msg;
	}
}
