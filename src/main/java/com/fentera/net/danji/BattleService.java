package com.fentera.net.danji;

import com.net.Request;
import com.net.Response;
import com.protocol.AckBean;
import com.protocol.ResponseListener;
import com.protocol.request.BattleEndReq;
import com.protocol.request.EndAdvBattleReq;
import com.protocol.request.EndAwardBattleReq;
import com.protocol.request.EndChallengBattleReq;
import com.protocol.request.StageDataReq;
import com.protocol.response.ack.EndAdvBattleAck;
import com.protocol.response.ack.EndChallengBattleAck;
import com.protocol.response.ack.ListAck;
import com.fentera.data.GameNetData;
import com.fentera.data.StageData;
import com.fentera.data.localData.Data_Load;
import com.fentera.net.AwardService;
import com.fentera.net.DropDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The offline server's answers to the end of a battle: on a win what the client reports (gold, gems,
 * items used and dropped) goes to the player, on a loss only the items used are taken; the ack goes
 * back through the listener.
 */
public class BattleService {
	private static BattleService instance;

	public static BattleService getInstance() {
		if (instance == null) {
			instance = new BattleService();
		}
		return instance;
	}

	/** A won stage also keeps its best stars, in the player's (hard or normal) stage record. */
	public void endAdvBattle(ResponseListener listener, Request request, EndAdvBattleReq req) {
		EndAdvBattleAck ack = new EndAdvBattleAck();
		ack.setResult(req.getResult());
		award(listener, request, req, req.getResult() == 1);
		if (req.getResult() == 1) {
			saveStar(listener, request, GameNetData.getInstance().getStageId(), req.getStar());
		}
		answer(listener, request, ack);
	}

	public void endChallengBattle(ResponseListener listener, Request request, EndChallengBattleReq req) {
		EndChallengBattleAck ack = new EndChallengBattleAck();
		ack.setResult(req.getResult());
		award(listener, request, req, req.getResult() == 1);
		answer(listener, request, ack);
	}

	/** The reward stage has no ack of its own: its answer is the award. */
	public void endAwardBattle(ResponseListener listener, Request request, EndAwardBattleReq req) {
		award(listener, request, req, true);
	}

	/** Without a win only the items used (a negative number) are taken. */
	private void award(ResponseListener listener, Request request, BattleEndReq req, boolean win) {
		List<DropDto> drops = AwardService.getInstance().packClienDrop(new ArrayList<Integer>(),
				req.getIdArry(), req.getTypeArry(), req.getNumArry());
		for (Iterator<DropDto> it = drops.iterator(); !win && it.hasNext();) {
			if (it.next().getNum() >= 0) {
				it.remove();
			}
		}
		AwardService.getInstance().award(listener, request, drops);
	}

	/**
	 * Keeps the better of the old and new stars, and tells the client the stage's record. A normal
	 * win also opens the next stage of tbl_adventure, as a record with 0 stars, if it has none yet.
	 */
	private void saveStar(ResponseListener listener, Request request, int stageId, int star) {
		StageData sd = DanjiData.stages.get(stageId);
		if (sd == null) {
			sd = new StageData();
			sd.setStageId(stageId);
			DanjiData.stages.put(stageId, sd);
		}
		if (GameNetData.isHardModel) {
			sd.setHardStar(Math.max(sd.getHardStar(), star));
		} else {
			sd.setNormalStar(Math.max(sd.getNormalStar(), star));
		}
		ArrayList<Object> list = new ArrayList<Object>();
		list.add(copy(sd));
		int next = stageId + 1;
		if (!GameNetData.isHardModel && !DanjiData.stages.containsKey(next)
				&& Data_Load.readValue("data/localData/tbl_adventure", String.valueOf(next)) != null) {
			StageData opened = new StageData();
			opened.setStageId(next);
			DanjiData.stages.put(next, opened);
			list.add(copy(opened));
		}
		answer(listener, request, new ListAck(StageDataReq.ID, list));
	}

	/** The copy of a server record that goes to the client in a stage-data answer. */
	static StageData copy(StageData sd) {
		StageData copy = new StageData();
		copy.setStageId(sd.getStageId());
		copy.setNormalStar(sd.getNormalStar());
		copy.setHardStar(sd.getHardStar());
		copy.setNormalAtkNum(sd.getNormalAtkNum());
		copy.setHardAtkNum(sd.getHardAtkNum());
		return copy;
	}

	private void answer(ResponseListener listener, Request request, AckBean ack) {
		Response resp = new Response(ack.getCommand());
		resp.ackBean = ack;
		resp.setRequest(request);
		listener.handle(resp);
	}
}
