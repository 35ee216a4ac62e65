/*
 * Sends the award battle end. Its body starts with the result byte, before the battle key and
 * signature, and the drops follow.
 */
package com.protocol.request;

import com.net.Http;
import com.net.Request;

/**
 * 奖励关卡战斗结束
 */
public class EndAwardBattleReq extends BattleEndReq {
	public static final int ID = 103;

	public static void request(Http http, byte result, String battleKey,
			String security, int[] typeArry, int[] idArry, int[] numArry, boolean sync) {
		Request request = Request.newRequest(ID);
		request.writeByte(result).writeUTF(battleKey).writeUTF(security);
		new EndAwardBattleReq().send(http, request, result, battleKey, security, typeArry, idArry, numArry, sync);
	}
}
