/*
 * Stand-in for the China Telecom game payment SDK (cn.egame.terminal.paysdk).
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {
	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map<String, String> payParams, EgamePayListener listener) {
	}
}
