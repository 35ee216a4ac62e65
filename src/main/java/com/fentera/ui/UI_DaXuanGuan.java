package com.fentera.ui;

import com.net.NetDelegate;
import com.net.Request;
import com.protocol.AckBean;
import com.protocol.request.StageDataReq;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.data.GameNetData;
import com.fentera.fight.GameFight;
import com.fentera.net.Netsender;
import com.fentera.util.libgdx.DrawUtil;

/**
 * The stage selector (world map). A placeholder so far: it shows its name, and a touch starts the
 * battle of the stage it was opened at (needInterStageID), else of the player's current stage in the
 * current mode, with the player's team.
 */
public class UI_DaXuanGuan extends Module {
	/** The current screen was opened from the stage selector. */
	public static boolean fromDaxuanguan;
	/** Another popup is open over the stage selector. */
	public static boolean haveotherModule;
	/** The stage the selector opens at. */
	public static int needInterStageID;
	/** The map icons must be rebuilt, e.g. after the mode changed. */
	public static boolean needrestworldMapicon;
	/** A hard-stage data request is still waiting for its answer. */
	public static boolean reqestHardStage;
	/** A normal-stage data request is still waiting for its answer. */
	public static boolean reqestNormalStage;

	public UI_DaXuanGuan() {
	}

	/** challenge opens the selector on the challenge stages. */
	public UI_DaXuanGuan(boolean challenge) {
	}

	/**
	 * Requests the stage data (GameNetData.allStageData) for the current mode; delegate hears the
	 * answer (command 15). The mode's flag is set until the answer or the failure arrives.
	 */
	public static void reqestStageData(boolean sync, final NetDelegate delegate) {
		final boolean hard = GameNetData.isHardModel;
		setWaiting(hard, true);
		StageDataReq.request(new NetDelegate() {
			@Override
			public boolean callBack(AckBean ack) {
				if (ack.getCommand() == StageDataReq.ID) {
					setWaiting(hard, false);
				}
				return delegate.callBack(ack);
			}

			@Override
			public boolean callBackFailure(int protocolId) {
				setWaiting(hard, false);
				return delegate.callBackFailure(protocolId);
			}

			@Override
			public boolean callBackFailure(Request req) {
				setWaiting(hard, false);
				return delegate.callBackFailure(req);
			}
		}, Netsender.getHttp(), sync);
	}

	private static void setWaiting(boolean hard, boolean waiting) {
		if (hard) {
			reqestHardStage = waiting;
		} else {
			reqestNormalStage = waiting;
		}
	}

	@Override
	public void paint() {
		DrawUtil.drawName("UI_DaXuanGuan - touch: battle");
	}

	/** The cards and fight items the battle reads are fetched first, as the screen before a stage does. */
	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GameNetData.getInstance().setStageID(needInterStageID > 0 ? needInterStageID : GameNetData.getCurStage());
			needInterStageID = 0;
			GameNetData.initVegList();
			GameNetData.initfightItemList();
			GameFight.getInstance().setGame_type(GameFight.GAMENORMAL);
			GameManager.ResetToRunModule(GameFight.getInstance());
		}
	}
}
