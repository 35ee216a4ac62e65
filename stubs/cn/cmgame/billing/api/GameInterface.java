/*
 * Stand-in for the China Mobile game billing SDK (cn.cmgame.billing.api).
 */
package cn.cmgame.billing.api;

import android.app.Activity;

public class GameInterface {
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
	}

	public static void doBilling(Activity activity, boolean useSms, boolean isRepeated, String billingIndex,
			String cpParam, IPayCallback callback) {
	}

	public static void exit(Activity activity, GameExitCallback callback) {
	}
}
