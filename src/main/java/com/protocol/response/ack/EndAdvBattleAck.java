/*
 * Answers EndAdvBattleReq, reusing that request's ID as its command, and carries only a result
 * byte set after construction.
 */
package com.protocol.response.ack;

import com.protocol.AckBean;
import com.protocol.request.EndAdvBattleReq;

public class EndAdvBattleAck extends AckBean {

	private byte result;

	@Override
	public int getCommand() {
		return EndAdvBattleReq.ID;
	}

	public byte getResult() {
		return result;
	}

	public void setResult(byte result) {
		this.result = result;
	}
}
