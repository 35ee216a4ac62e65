package com.fentera.ui;

import com.protocol.response.ack.ArenaBattleEndAck;
import com.protocol.response.ack.EndAdvBattleAck;
import com.protocol.response.ack.EndChallengBattleAck;
import com.fentera.GameEngine.Module;

/**
 * The screen shown after a won fight (and after an arena fight).
 */
public class UI_Victory extends Module {
	/** The fight was an encounter (LianOu) fight. */
	public static boolean lianOu;

	public UI_Victory(EndAdvBattleAck ack, int star) {
	}

	public UI_Victory(ArenaBattleEndAck ack, int star) {
	}

	public UI_Victory(EndChallengBattleAck ack, int star) {
	}
}
