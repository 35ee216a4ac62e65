/*
 * Stand-in for the 360 game-center SDK (com.qihoo.gamecenter.sdk): its entry point. Its screens answer
 * on the UI thread, as the SDK's do: the sign-in (function code 257) signs in at once and hands back
 * TOKEN; no payment can be made on the pay screen (1025): it fails (error_code 1; 0 is paid) unless a
 * test sets paid; the quit screen (2050) is left with its cancel button. It keeps the last screen's
 * intent and callback, so that a test can answer as the SDK does.
 */
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

public class Matrix {
	public static final String TOKEN = "standin-token";
	/** Set by tests only. */
	public static boolean paid;
	public static Intent intent;
	public static IDispatcherCallback callback;

	public static void init(Activity activity, CPCallBackMgr.MatrixCallBack callBack) {
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		show(intent, callback);
	}

	public static void execute(Context context, Intent intent, IDispatcherCallback callback) {
		show(intent, callback);
	}

	private static void show(Intent intent, final IDispatcherCallback callback) {
		Matrix.intent = intent;
		Matrix.callback = callback;
		final String answer;
		switch (intent.getIntExtra("function_code", 0)) {
		case 257:
			answer = "{\"errno\":0,\"data\":{\"access_token\":\"" + TOKEN + "\"}}";
			break;
		case 1025:
			answer = "{\"error_code\":" + (paid ? 0 : 1) + "}";
			break;
		case 2050:
			answer = "{\"which\":0,\"label\":\"取消\"}";
			break;
		default:
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onFinished(answer);
			}
		});
	}
}
