package com.protocol.response.ack;

import com.protocol.AckBean;

public class EndChallengBattleAck extends AckBean {

	private byte result;

	@Override
	public int getCommand() {
		return 0;
	}

	public byte getResult() {
		return result;
	}
}
