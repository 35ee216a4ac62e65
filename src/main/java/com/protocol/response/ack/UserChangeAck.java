/*
 * Carries one pushed change to a player value under command 8. kind picks BYTE, INT or LONG, index
 * picks the value within that kind, and value holds the new number widened to long.
 */
package com.protocol.response.ack;

import com.protocol.AckBean;

/**
 * 服务器推送: 玩家的一项数据变了 (kind 为 BYTE、INT 或 LONG, 各有自己的 index)
 */
public class UserChangeAck extends AckBean {
	public static final int COMMAND = 8;

	public static final byte BYTE = 0;
	public static final byte INT = 1;
	public static final byte LONG = 2;

	private byte kind;
	private byte index;
	private long value;

	public UserChangeAck(byte kind, byte index, long value) {
		this.kind = kind;
		this.index = index;
		this.value = value;
	}

	@Override
	public int getCommand() {
		return COMMAND;
	}

	public byte getKind() {
		return kind;
	}

	public byte getIndex() {
		return index;
	}

	public long getValue() {
		return value;
	}
}
