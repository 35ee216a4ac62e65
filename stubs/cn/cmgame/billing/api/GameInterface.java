/*
 * Stand-in for the China Mobile game billing SDK (cn.cmgame.billing.api). No player signs in here and
 * no payment can be made: every billing fails (code 2; 1 is paid) unless a test sets paid. It keeps the
 * sign-in and exit callbacks (a test answers them as the SDK does) and the last billing index.
 */
package cn.cmgame.billing.api;

import android.app.Activity;

public class GameInterface {
	/** Set by tests only. */
	public static boolean paid;
	public static ILoginCallback login;
	public static String billingIndex;
	public static GameExitCallback exit;

	public interface GameExitCallback {
		public void onConfirmExit();

		public void onCancelExit();
	}

	public interface ILoginCallback {
		public void onResult(int code, String userId, Object extra);
	}

	public interface IPayCallback {
		public void onResult(int paycode, String transactionId, Object extra);
	}

	public static void initializeApp(Activity activity, String gameName, String providerName,
			String serviceTel, String splash, ILoginCallback callback) {
		login = callback;
	}

	public static void doBilling(Activity activity, boolean useSms, boolean isRepeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		GameInterface.billingIndex = billingIndex;
		callback.onResult(paid ? 1 : 2, "", null);
	}

	public static void exit(Activity activity, GameExitCallback callback) {
		exit = callback;
	}
}
