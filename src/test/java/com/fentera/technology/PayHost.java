package com.fentera.technology;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fentera.GameHost;
import com.fentera.sdk.billingstat.SocoConnect;
import com.fentera.support.pay.PaymentListener;
import com.fentera.util.platform.Platform;

import java.util.*;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shared by the payment tests.
 */
public class PayHost {
	/** Runs what was posted to the UI thread. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The billing service answers: the channel, for an operator. */
	public static void service(boolean ok, int channel, int operator) {
		SocoConnect.listener.payNotify(ok, channel, operator, "");
		idle();
	}

	/** Waits until done holds; with ui, the UI thread's queue runs meanwhile. */
	public static void until(boolean ui, Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!done.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			if (ui) {
				idle();
			}
			Thread.sleep(10);
		}
	}

	/** A caller's listener: each answer as "success order". */
	public static class Answers implements PaymentListener {
		public final List<String> got = new CopyOnWriteArrayList<String>();

		public void payNotify(boolean bSuccess, String order) {
			got.add(bSuccess + " " + order);
		}
	}

	/** Pays on the game's thread as a screen does, through the platform. */
	public static Answers pay(final int id, final String order, final String itemId) throws Exception {
		final Answers answers = new Answers();
		GameHost.run(() -> Platform.platform.pay(id, order, answers, itemId));
		return answers;
	}
}
