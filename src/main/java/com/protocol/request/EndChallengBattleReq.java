package com.protocol.request;

import com.net.Http;
import com.net.Request;
import com.protocol.RequestBean;

/**
 * 挑战关卡战斗结束
 */
public class EndChallengBattleReq extends RequestBean {
	public static final int ID = 102;

	private String battleKey;
	private byte result;
	private String security;
	private int[] typeArry;
	private int[] idArry;
	private int[] numArry;

	public static void request(Http http, String battleKey, byte result,
			String security, int[] typeArry, int[] idArry, int[] numArry, boolean sync) {
		Request request = Request.newRequest(ID);
		request.writeUTF(battleKey).writeByte(result).writeUTF(security);
		writeDrops(request, typeArry, idArry, numArry);
		EndChallengBattleReq bean = new EndChallengBattleReq();
		bean.battleKey = battleKey;
		bean.result = result;
		bean.security = security;
		bean.typeArry = typeArry;
		bean.idArry = idArry;
		bean.numArry = numArry;
		send(http, request, bean, sync);
	}

	public String getBattleKey() {
		return battleKey;
	}

	public byte getResult() {
		return result;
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
