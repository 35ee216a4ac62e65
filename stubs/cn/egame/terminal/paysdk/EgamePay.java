/*
 * Stand-in for the China Telecom game payment SDK (cn.egame.terminal.paysdk). No payment can be made
 * here: every payment fails unless a test sets paid. It keeps the last payment's parameters.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {
	/** Set by tests only. */
	public static boolean paid;
	public static Map<String, String> payParams;

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map<String, String> payParams, EgamePayListener listener) {
		EgamePay.payParams = payParams;
		if (paid) {
			listener.paySuccess(payParams);
		} else {
			listener.payFailed(payParams, -1);
		}
	}
}
