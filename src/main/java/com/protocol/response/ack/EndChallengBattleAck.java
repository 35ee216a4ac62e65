/*
 * Answers EndChallengBattleReq, reusing that request's ID as its command, and carries only a
 * result byte set through its setter.
 */
package com.protocol.response.ack;

import com.protocol.AckBean;
import com.protocol.request.EndChallengBattleReq;

public class EndChallengBattleAck extends AckBean {

	private byte result;

	@Override
	public int getCommand() {
		return EndChallengBattleReq.ID;
	}

	public byte getResult() {
		return result;
	}

	public void setResult(byte result) {
		this.result = result;
	}
}
