/*
 * Stand-in for the 360 game-center SDK (com.qihoo.gamecenter.sdk): its entry point.
 */
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

public class Matrix {
	public static void init(Activity activity, CPCallBackMgr.MatrixCallBack callBack) {
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
	}

	public static void execute(Context context, Intent intent, IDispatcherCallback callback) {
	}
}
