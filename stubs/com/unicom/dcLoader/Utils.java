/*
 * Stand-in for the China Unicom payment SDK (com.unicom.dcLoader).
 */
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
	public interface UnipayPayResultListener {
		public void PayResult(String payCode, int flag, int flag2, String error);
	}

	public static Utils getInstances() {
		return null;
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
	}
}
