package com.protocol.request;

import com.net.Http;
import com.net.Request;
import com.protocol.RequestBean;

/**
 * What every battle end reports: its result, the battle's key, the signature and the drops.
 */
public abstract class BattleEndReq extends RequestBean {
	private byte result;
	private String battleKey;
	private String security;
	private int[] typeArry;
	private int[] idArry;
	private int[] numArry;

	/**
	 * Keeps the fields, writes the drops after what request holds (a short count, then type, id and
	 * number of each) and sends it.
	 */
	protected void send(Http http, Request request, byte result, String battleKey, String security,
			int[] typeArry, int[] idArry, int[] numArry, boolean sync) {
		this.result = result;
		this.battleKey = battleKey;
		this.security = security;
		this.typeArry = typeArry;
		this.idArry = idArry;
		this.numArry = numArry;
		request.writeShort(typeArry.length);
		for (int i = 0; i < typeArry.length; i++) {
			request.writeInt(typeArry[i]).writeInt(idArry[i]).writeInt(numArry[i]);
		}
		send(http, request, this, sync);
	}

	public byte getResult() {
		return result;
	}

	public String getBattleKey() {
		return battleKey;
	}

	public String getSecurity() {
		return security;
	}

	public int[] getTypeArry() {
		return typeArry;
	}

	public int[] getIdArry() {
		return idArry;
	}

	public int[] getNumArry() {
		return numArry;
	}
}
