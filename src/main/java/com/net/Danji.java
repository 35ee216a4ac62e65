/*
 * Answers requests in-process without any network. Each request goes by protocol ID to a danji
 * service, which receives the ResponseHandler and the request. Any protocol ID not listed falls
 * through to PlayerService.showList. If a service throws MDException, the error is shown and the
 * request's failure callback runs instead of an ack. DanjiData is saved after every request,
 * whether it failed or not. init must run before any send, because answer uses the handler and
 * callBack it stores.
 */
package com.net;

import com.NetCallBack;
import com.badlogic.gdx.Gdx;
import com.main.ResponseHandler;
import com.protocol.request.ArenaBattleEndReq;
import com.protocol.request.EndAdvBattleReq;
import com.protocol.request.EndAwardBattleReq;
import com.protocol.request.EndChallengBattleReq;
import com.protocol.request.FileDownLoadReq;
import com.protocol.request.JsonDataReq;
import com.protocol.request.OrderIdProduceReq;
import com.protocol.request.VegOneKeyAdvanceReq;
import com.protocol.request.VegOneKeyUpStarReq;
import com.protocol.response.ack.ArenaBattleEndAck;
import com.fentera.net.danji.ArenaBattleService;
import com.fentera.net.danji.BattleService;
import com.fentera.net.danji.DanjiData;
import com.fentera.net.danji.MDException;
import com.fentera.net.danji.PlayerService;
import com.fentera.net.danji.UserService;
import com.fentera.net.danji.VegetableService;

/**
 * 单机: the offline server inside the app. Each request goes to the com.fentera.net.danji service for
 * it, whose replies reach the ResponseHandler; the server's data is saved after each request.
 */
public class Danji extends Http {

	/**
	 * Created on first getInstance with no arguments; init supplies the handler and callback
	 * afterwards.
	 */
	private static Danji instance;

	public static Danji getInstance() {
		if (instance == null) {
			instance = new Danji();
		}
		return instance;
	}

	/**
	 * The first call loads the server's data and tells the client the player's values.
	 */
	public void init(String s_sessionId, int port,
			ResponseHandler responseHandler, NetCallBack callBack) {
		this.responseHandler = responseHandler;
		this.callBack = callBack;
		setLog(callBack);
		// Data loads and the player info is pushed only once per process; later init calls only
		// replace the handler and callback.
		if (DanjiData.userData == null) {
			DanjiData.load();
			UserService.getInstance().pushUserInfo(responseHandler, null);
		}
	}

	/**
	 * A blocking send is answered before this returns; any other on the game's thread afterwards.
	 */
	@Override
	public boolean sendMessage(final Request request, boolean block, boolean cache) {
		// A blocking send runs on the caller's thread; any other send is queued with
		// Gdx.app.postRunnable. It always returns true, and cache is ignored.
		if (block) {
			answer(request);
		} else {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					answer(request);
				}
			});
		}
		return true;
	}

	private void answer(Request request) {
		try {
			switch (request.protocolID) {
			case ArenaBattleEndReq.ID:
				ArenaBattleService.getInstance().winBattle(new ArenaBattleEndAck(),
						(ArenaBattleEndReq) request.requestBean, responseHandler, request);
				break;
			case EndAdvBattleReq.ID:
				BattleService.getInstance().endAdvBattle(responseHandler, request,
						(EndAdvBattleReq) request.requestBean);
				break;
			case EndChallengBattleReq.ID:
				BattleService.getInstance().endChallengBattle(responseHandler, request,
						(EndChallengBattleReq) request.requestBean);
				break;
			case EndAwardBattleReq.ID:
				BattleService.getInstance().endAwardBattle(responseHandler, request,
						(EndAwardBattleReq) request.requestBean);
				break;
			case JsonDataReq.ID:
				PlayerService.getInstance().jsonData(responseHandler, request,
						((JsonDataReq) request.requestBean).getJson());
				break;
			case VegOneKeyAdvanceReq.ID:
				VegetableService.getInstance().oneKeyAdvance(responseHandler, request,
						((VegOneKeyAdvanceReq) request.requestBean).getVegId());
				break;
			case VegOneKeyUpStarReq.ID:
				VegetableService.getInstance().oneKeyUpStar(responseHandler, request,
						((VegOneKeyUpStarReq) request.requestBean).getVegId());
				break;
			case OrderIdProduceReq.ID:
				PlayerService.getInstance().orderId(responseHandler, request);
				break;
			case FileDownLoadReq.ID:
				PlayerService.getInstance().fileDownLoad(responseHandler, request,
						((FileDownLoadReq) request.requestBean).getName());
				break;
			default:
				PlayerService.getInstance().showList(responseHandler, request);
				break;
			}
		} catch (MDException e) {
			// The error listener passed is null, so the message comes without a retry action.
			callBack.showErrorMsg(e.getMessage(), request.protocolID, null);
			request.callBackFailure(request);
		}
		// Saving also follows a failed request, so anything a service changed before throwing is
		// kept.
		DanjiData.save();
	}
}
