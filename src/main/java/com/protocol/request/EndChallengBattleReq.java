/*
 * Sends the challenge battle end: battle key, result byte and signature, then the drops. It keeps
 * no field beyond those BattleEndReq holds.
 */
package com.protocol.request;

import com.net.Http;
import com.net.Request;

/**
 * 挑战关卡战斗结束
 */
public class EndChallengBattleReq extends BattleEndReq {
	public static final int ID = 102;

	public static void request(Http http, String battleKey, byte result,
			String security, int[] typeArry, int[] idArry, int[] numArry, boolean sync) {
		Request request = Request.newRequest(ID);
		request.writeUTF(battleKey).writeByte(result).writeUTF(security);
		new EndChallengBattleReq().send(http, request, result, battleKey, security, typeArry, idArry, numArry, sync);
	}
}
