/*
 * Sends the adventure battle end: battle key, a star byte, result and signature, then the drop
 * list that BattleEndReq appends.
 */
package com.protocol.request;

import com.net.Http;
import com.net.Request;

/**
 * 冒险关卡战斗结束
 */
public class EndAdvBattleReq extends BattleEndReq {
	public static final int ID = 101;

	private byte star;

	public static void request(Http http, String battleKey, byte star,
			byte result, String security, int[] typeArry, int[] idArry,
			int[] numArry, boolean sync) {
		Request request = Request.newRequest(ID);
		request.writeUTF(battleKey).writeByte(star).writeByte(result).writeUTF(security);
		EndAdvBattleReq bean = new EndAdvBattleReq();
		// The star is also kept on the bean beside the bytes, and Danji hands that bean to
		// BattleService.
		bean.star = star;
		bean.send(http, request, result, battleKey, security, typeArry, idArry, numArry, sync);
	}

	public byte getStar() {
		return star;
	}
}
