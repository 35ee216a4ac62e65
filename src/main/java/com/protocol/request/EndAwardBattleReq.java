package com.protocol.request;

import com.net.Http;
import com.net.Request;
import com.protocol.RequestBean;

/**
 * 奖励关卡战斗结束
 */
public class EndAwardBattleReq extends RequestBean {
	public static final int ID = 103;

	private byte result;
	private String battleKey;
	private String security;
	private int[] typeArry;
	private int[] idArry;
	private int[] numArry;

	public static void request(Http http, byte result, String battleKey,
			String security, int[] typeArry, int[] idArry, int[] numArry, boolean sync) {
		Request request = Request.newRequest(ID);
		request.writeByte(result).writeUTF(battleKey).writeUTF(security);
		writeDrops(request, typeArry, idArry, numArry);
		EndAwardBattleReq bean = new EndAwardBattleReq();
		bean.result = result;
		bean.battleKey = battleKey;
		bean.security = security;
		bean.typeArry = typeArry;
		bean.idArry = idArry;
		bean.numArry = numArry;
		send(http, request, bean, sync);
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
