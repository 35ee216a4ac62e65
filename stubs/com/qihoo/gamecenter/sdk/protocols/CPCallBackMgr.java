/*
 * Stand-in for the 360 game-center SDK (com.qihoo.gamecenter.sdk): callbacks to the game.
 */
package com.qihoo.gamecenter.sdk.protocols;

import android.content.Context;

public class CPCallBackMgr {
	public interface MatrixCallBack {
		public void execute(Context context, int functionCode, String data);
	}
}
