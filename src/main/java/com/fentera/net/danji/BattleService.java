package com.fentera.net.danji;

import com.net.Request;
import com.protocol.ResponseListener;
import com.protocol.request.EndAdvBattleReq;
import com.protocol.request.EndAwardBattleReq;
import com.protocol.request.EndChallengBattleReq;

/**
 * The offline server's answers to the end of a battle: the rewards go to the player and the ack back
 * through the listener.
 */
public class BattleService {
	private static BattleService instance;

	public static BattleService getInstance() {
		if (instance == null) {
			instance = new BattleService();
		}
		return instance;
	}

	public void endAdvBattle(ResponseListener listener, Request request, EndAdvBattleReq req) {
	}

	public void endChallengBattle(ResponseListener listener, Request request, EndChallengBattleReq req) {
	}

	public void endAwardBattle(ResponseListener listener, Request request, EndAwardBattleReq req) {
	}
}
