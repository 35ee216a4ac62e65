/*
 * Sends the arena battle end: battle key, result, score and signature, then the drop list that
 * BattleEndReq appends.
 */
package com.protocol.request;

import com.net.Http;
import com.net.Request;

/**
 * 竞技场战斗结束
 */
public class ArenaBattleEndReq extends BattleEndReq {
	public static final int ID = 100;

	private int score;

	public static void request(Http http, String battleKey, byte result,
			int score, String security, int[] typeArry, int[] idArry,
			int[] numArry, boolean sync) {
		Request request = Request.newRequest(ID);
		// This write order is the wire layout; an int score sits between the result byte and the
		// signature.
		request.writeUTF(battleKey).writeByte(result).writeInt(score).writeUTF(security);
		ArenaBattleEndReq bean = new ArenaBattleEndReq();
		bean.score = score;
		bean.send(http, request, result, battleKey, security, typeArry, idArry, numArry, sync);
	}

	public int getScore() {
		return score;
	}
}
