package com.fentera.technology;

import static com.fentera.technology.Promotion.*;
import static org.junit.Assert.*;

import android.content.SharedPreferences;

import com.fentera.GameHost;
import com.fentera.sdk.servertime.SocoServerTime;
import com.fentera.veggies4_360.MainActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import standin.*;

/**
 * Promotions by the server's time, as MainActivity starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
	private StandInServer server;
	private MainActivity activity;
	private SharedPreferences sp;

	@After
	public void tearDown() throws Exception {
		GameHost.close();
		server.stop();
	}

	private static long time(int month, int day, int hour) {
		Calendar cal = Calendar.getInstance();
		cal.set(2014, month - 1, day, hour, 0, 1);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTimeInMillis();
	}

	/** The server's time is now t: asks for it and waits for the stored offset. */
	private void at(final long t) throws Exception {
		PayPaths.time = t;
		refresh(activity);
		PayHost.until(false, () -> Math.abs(sp.getLong("checkTime", 0) + System.currentTimeMillis() - t) < 60000);
	}

	@Test
	public void windowsDailyKeyAndStoredOffset() throws Exception {
		server = new StandInServer(0);
		PayPaths.time = time(5, 2, 12);
		SocoServerTime.url = server.getUrl() + PayPaths.SERVER_TIME;
		activity = GameHost.launch();
		sp = activity.getSharedPreferences("promotion", 0);
		at(PayPaths.time);
		assertEquals(PROMOTION_1, getPromotion());
		assertEquals(GONGGAO_1, getGonggao());
		assertTrue(isPromotion(0));
		// type 2 runs from 18 to 22 only
		assertFalse(isPromotion(2));
		dailyDone(0);
		dailyDone(0);
		dailyDone(3);
		assertEquals("020140502|320140502", sp.getString("daily", ""));
		assertFalse(isPromotion(0));
		assertTrue(isPromotion(1));

		at(time(6, 2, 19));
		assertEquals(PROMOTION_2, getPromotion());
		assertEquals(GONGGAO_2, getGonggao());
		assertTrue(isPromotion(2));
		assertTrue(isPromotion(0));
		// the notice opens before the promotion; both end before their end day
		at(time(4, 29, 12));
		assertEquals(GONGGAO_1, getGonggao());
		assertEquals(PROMOTION_NONE, getPromotion());
		assertFalse(isPromotion(0));
		at(time(5, 5, 0));
		assertEquals(GONGGAO_NONE, getGonggao());
		assertEquals(PROMOTION_NONE, getPromotion());

		// no answer from the server: nothing is on, whatever offset was stored
		at(time(5, 3, 12));
		SocoServerTime.url = server.getUrl() + "/none";
		refresh(activity);
		PayHost.until(false, () -> !isPromotion(0));
		assertEquals(PROMOTION_NONE, getPromotion());
	}
}
