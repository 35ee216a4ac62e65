package com.fentera.veggies4_360;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.AbsoluteLayout;

import com.fentera.technology.Payment;

/**
 * The game's activity.
 */
public class MainActivity extends Activity {
	private static MainActivity activity;
	/** Holds the device views laid over the game, such as the text fields. */
	private static AbsoluteLayout gameLayout;
	public static TelephonyManager telManager;
	public Payment payment;

	public static MainActivity getActivity() {
		return activity;
	}

	public Context getContext() {
		return this;
	}

	public static AbsoluteLayout getGameLayout() {
		return gameLayout;
	}

	public boolean isNetworkAvailable(Context context) {
		return false;
	}

	/** Asks the billing side for purchases whose result was lost. */
	public static void Query() {
	}

	public static void playVideo(String name) {
	}
}
