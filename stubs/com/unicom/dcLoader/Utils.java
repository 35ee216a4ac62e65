/*
 * Stand-in for the China Unicom payment SDK (com.unicom.dcLoader). No payment can be made here: every
 * payment fails (flag 2; 1 is paid) unless a test sets paid. It keeps the last pay code.
 */
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
	/** Set by tests only. */
	public static boolean paid;
	public static String payCode;
	private static final Utils instance = new Utils();

	public interface UnipayPayResultListener {
		public void PayResult(String payCode, int flag, int flag2, String error);
	}

	public static Utils getInstances() {
		return instance;
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		Utils.payCode = payCode;
		listener.PayResult(payCode, paid ? 1 : 2, 0, paid ? "" : "unpaid");
	}
}
