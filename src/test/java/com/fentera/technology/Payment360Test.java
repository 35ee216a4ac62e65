package com.fentera.technology;

import static org.junit.Assert.*;

import com.fentera.GameHost;
import com.fentera.budan.BuDanData;
import com.fentera.technology.PayHost.Answers;
import com.fentera.util.platform.Platform;
import com.fentera.veggies4_360.MainActivity;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.*;

/**
 * 360 pay and its pending orders (BuDanData), and MainActivity.Query on them.
 */
@RunWith(RobolectricTestRunner.class)
public class Payment360Test {
	private StandInServer server;
	private MainActivity activity;

	@Before
	public void setUp() throws Exception {
		server = new StandInServer(0);
		activity = GameHost.launch();
		// the billing service tells China Mobile: its carrier and 360 pay, pointed at the stand-in
		PayHost.service(true, Payment.PAY_CHANNEL_10086, 3);
		activity.payment.payment360.url360 = server.getUrl() + PayPaths.USER_ME;
		activity.payment.payment360.connectURL = server.getUrl() + PayPaths.ORDER_ID;
	}

	@After
	public void tearDown() throws Exception {
		GameHost.close();
		server.stop();
		Matrix.paid = false;
		Matrix.intent = null;
		PayPaths.orders.clear();
	}

	@Test
	public void orderIsPendingFromItsIdUntilThePayResult() throws Exception {
		Answers answers = PayHost.pay(13, "o13", "sc13");
		// the sign-in screen, then (off the UI thread) the user info and the order id
		PayHost.until(true, () -> Matrix.intent != null);
		PayHost.until(false, () -> Matrix.intent.getIntExtra("function_code", 0) == 1025);
		assertEquals(PayPaths.USER_ID, Payment360.qihu_userid);
		assertEquals("SO1", Matrix.intent.getStringExtra("app_order_id"));
		assertEquals("5000", Matrix.intent.getStringExtra("amount"));
		assertEquals("[SO1] [13] [sc13] {sc13=true}", BuDanData.list_orderId + " " + BuDanData.list_id + " "
				+ BuDanData.list_scl + " " + BuDanData.map_scl_btn);
		assertTrue(answers.got.isEmpty());

		// the pay screen's answer (not paid) clears the order, and the saved copy
		PayHost.until(true, () -> !answers.got.isEmpty());
		assertEquals("[false o13]", answers.got.toString());
		BuDanData.list_orderId.add("unsaved");
		new BuDanData().loadGame();
		assertEquals("[] {}", BuDanData.list_orderId + " " + BuDanData.map_scl_btn);

		// paid
		Matrix.paid = true;
		final Answers paid = PayHost.pay(14, "o14", "");
		PayHost.until(true, () -> !paid.got.isEmpty());
		assertEquals("[true o14]", paid.got.toString());
	}

	@Test
	public void pendingOrdersArePrunedRefuseTheirButtonAndQuerySettlesThem() throws Exception {
		long now = System.currentTimeMillis();
		long hour = 3600000L;
		BuDanData.addBuDan("SO1", 5, "old");
		BuDanData.addBuDan("SO2", 6, "kept");
		BuDanData.addBuDan("SO3", 13, "");
		BuDanData.list_time.set(0, now - 49 * hour);
		BuDanData.list_time.set(1, now - 47 * hour);
		new BuDanData().saveGame();
		// a new 360 pay loads the saved orders and drops those older than two days
		PayHost.service(true, Payment.PAY_CHANNEL_10086, 3);
		assertEquals("[SO2, SO3] {kept=true}", BuDanData.list_orderId + " " + BuDanData.map_scl_btn);

		// a button whose order is pending refuses at once
		assertEquals("[false o13]", PayHost.pay(13, "o13", "kept").got.toString());
		PayHost.idle();
		assertEquals("该订单还在处理中，请稍后再试！", ShadowToast.getTextOfLatestToast());
		assertNull(Matrix.intent);

		// the order server settled SO2 only
		PayPaths.orders.put("SO2", "paid");
		PayPaths.orders.put("SO3", "unpaid");
		Config.orderQueryURL = server.getUrl() + PayPaths.ORDER_QUERY;
		GameHost.run(() -> Platform.platform.budan());
		PayHost.until(false, () -> BuDanData.list_orderId.size() == 1);
		synchronized (BuDanData.class) {
			new BuDanData().loadGame();
		}
		assertEquals("[SO3] {}", BuDanData.list_orderId + " " + BuDanData.map_scl_btn);
	}
}
