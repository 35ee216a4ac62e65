/*
 * Tests Payment as hosted by a launched MainActivity. It covers how the billing service's notice,
 * sent through PayHost.service, chooses Payment.payChannel and creates the carrier and 360 payers.
 * It also covers how Platform.pay routes an item id to one carrier SDK by channel and SIM, and
 * what each carrier records. Routing is read back from the static fields the SDK classes keep:
 * EgamePay.payParams, Utils.payCode, GameInterface.billingIndex and Matrix.intent. The routing
 * test clears all four before each pay. Statics on Payment and Config outlive a test, so tearDown
 * puts back the two Config slots and GameInterface.paid that this class changes.
 */
package com.fentera.technology;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.fentera.GameHost;
import com.fentera.technology.PayHost.Answers;
import com.fentera.veggies4_360.MainActivity;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.unicom.dcLoader.Utils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.*;

import standin.*;

/**
 * Payment as MainActivity runs it: the channel, the dispatch by channel and id, the carriers.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
	private StandInServer server;
	private MainActivity activity;
	private Payment payment;

	@Before
	public void setUp() throws Exception {
		server = new StandInServer(0);
		activity = GameHost.launch();
		payment = activity.payment;
	}

	@After
	public void tearDown() throws Exception {
		GameHost.close();
		server.stop();
		GameInterface.paid = false;
		Config.PAYMETHOD_LIANTONG = 3;
		Config.PAYMETHOD_UNKNOWN = 0;
	}

	/**
	 * Returns the newest record; the charge list keeps growing across pays and tests.
	 */
	private static String last(List<String> records) {
		return records.get(records.size() - 1);
	}

	@Test
	public void channelComesFromTheServiceOrTheOperatorsSlot() throws Exception {
		// the stand-in could not tell, for no operator: the unknown slot, whose channel makes nothing
		assertEquals(Payment.PAY_CHANNEL_UNKNOWN, Payment.payChannel);
		assertNull(payment.payment360);
		Payment.yidongG = null;
		Payment.aiyouxi = null;
		// ok is false, so the channel comes from operator 3's slot, which holds PAY_CHANNEL_10086;
		// making that payer also makes payment360.
		PayHost.service(false, 0, 3);
		assertEquals(Payment.PAY_CHANNEL_10086, Payment.payChannel);
		assertNotNull(Payment.yidongG);
		assertNotNull(payment.payment360);
		PayHost.service(true, Payment.PAY_CHANNEL_10000, 2);
		// A successful notice stores its channel in operator 2's slot, Config.PAYMETHOD_LIANTONG.
		assertEquals(Payment.PAY_CHANNEL_10000, Config.PAYMETHOD_LIANTONG);
		assertNotNull(Payment.aiyouxi);
		Payment.payChannel = 0;
		// With payChannel cleared and ok false, operator 2 reads back the slot that was just
		// stored.
		PayHost.service(false, 0, 2);
		assertEquals(Payment.PAY_CHANNEL_10000, Payment.payChannel);

		// channel 9: the carrier of the SIM's network, none without a SIM; 360 pay always
		shadowOf(MainActivity.telManager).setSubscriberId("460011234567890");
		Payment.liantong = null;
		PayHost.service(true, 9, 0);
		// Channel 9 from operator 0 is stored in the unknown slot.
		assertEquals(9, Config.PAYMETHOD_UNKNOWN);
		assertNotNull(Payment.liantong);
		shadowOf(MainActivity.telManager).setSubscriberId(null);
		Payment.yidongG = null;
		Payment.liantong = null;
		Payment.aiyouxi = null;
		Payment360 before = payment.payment360;
		// With no subscriber id, no carrier payer is made, yet payment360 is replaced by a new
		// instance.
		PayHost.service(true, 9, 0);
		assertTrue(Payment.yidongG == null && Payment.liantong == null && Payment.aiyouxi == null);
		assertNotSame(before, payment.payment360);

		// the slots kept in preferences: stored values win, missing keys keep the current ones
		Method init = Payment.class.getDeclaredMethod("initPayMethod"), save = Payment.class.getDeclaredMethod("savePayMethod");
		init.setAccessible(true);
		save.setAccessible(true);
		// Both methods are private, hence reflection. Loading keeps the 9 set above; after saving,
		// clearing the field to 0 and loading again, the stored 9 wins.
		init.invoke(payment);
		assertEquals(9, Config.PAYMETHOD_UNKNOWN);
		save.invoke(payment);
		Config.PAYMETHOD_UNKNOWN = 0;
		init.invoke(payment);
		assertEquals(9, Config.PAYMETHOD_UNKNOWN);
		// The saved value is 5, the channel that service(true, PAY_CHANNEL_10000, 2) put in this
		// slot; tearDown resets the field to 3, not the preferences.
		assertEquals(5, activity.getSharedPreferences("SOCO_TECH_PAY", 0).getInt("PAYMETHOD_LIANTONG", -1));
	}

	@Test
	public void payDispatchesByChannelAndId() throws Exception {
		// These three notices create every carrier's payer, and the table below then sets
		// payChannel directly.
		PayHost.service(true, 3, 2);
		PayHost.service(true, 5, 1);
		PayHost.service(true, 2, 3);
		payment.payment360.url360 = server.getUrl() + PayPaths.USER_ME;
		payment.payment360.connectURL = server.getUrl() + PayPaths.ORDER_ID;
		// channel, id, SIM, where the payment goes
		String[][] table = { { "2", "1", "", "10086" }, { "2", "13", "", "360" }, { "2", "200", "", "360" },
				{ "3", "1", "", "10010" }, { "3", "17", "", "360" }, { "3", "200", "", "360" },
				{ "5", "13", "", "360" }, { "5", "200", "", "10000" }, { "9", "5", "460071", "10086" },
				{ "9", "18", "460061", "10010" }, { "9", "5", "460111", "10000" }, { "9", "18", null, "failed" },
				{ "9", "1", null, "360" }, { "0", "1", "", "failed" } };
		// Each row sets the channel and SIM, clears the four SDK markers, pays and waits. The
		// marker left set names the route, checked in the order 10000, 10010, 10086, 360. For
		// example, channel 9 with no SIM fails for id 18, while id 1 still reaches 360. Every row
		// must answer false and leave Payment.bPay clear.
		for (String[] row : table) {
			Payment.payChannel = Integer.parseInt(row[0]);
			// null means no SIM; the fixed channels use an empty subscriber id.
			shadowOf(MainActivity.telManager).setSubscriberId(row[2]);
			EgamePay.payParams = null;
			Utils.payCode = null;
			GameInterface.billingIndex = null;
			Matrix.intent = null;
			final Answers answers = PayHost.pay(Integer.parseInt(row[1]), "o" + row[1], "");
			PayHost.until(true, () -> !answers.got.isEmpty());
			String to = EgamePay.payParams != null ? "10000" : Utils.payCode != null ? "10010"
					: GameInterface.billingIndex != null ? "10086" : Matrix.intent != null ? "360" : "failed";
			assertEquals(Arrays.toString(row), row[3], to);
			assertEquals("[false o" + row[1] + "]", answers.got.toString());
			assertFalse(Payment.bPay);
		}
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

		// no network: what goes to 360 pay fails at once
		Payment.payChannel = 2;
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		// The failure is already recorded when pay returns, with no idling.
		assertEquals("[false o13]", PayHost.pay(13, "o13", "").got.toString());

		// a pay while one is open is dropped
		Answers first = PayHost.pay(1, "first", "");
		Answers second = PayHost.pay(2, "second", "");
		// A single idle runs both pays' queued work. Only the first is answered, and billingIndex
		// keeps id 1's code, so the second never reached an SDK.
		PayHost.idle();
		assertEquals("[false first]", first.got.toString());
		assertTrue(second.got.isEmpty());
		assertEquals(Payment10086.PAY_CUSTOM_GOLD_1, GameInterface.billingIndex);
	}

	@Test
	public void carriersRecordTheChargeAndPayOnTheUiThread() throws Exception {
		PayHost.service(true, 5, 1);
		Answers answers = PayHost.pay(3, "t3", "");
		// Carrier pays are posted to the UI thread, so nothing is answered until idle runs the
		// queue.
		assertTrue(answers.got.isEmpty());
		PayHost.idle();
		assertEquals("[false t3]", answers.got.toString());
		assertEquals("TOOL8", EgamePay.payParams.get("toolsAlias"));
		// The record joins the order id, the item name, the price 20.0, the currency, the virtual
		// amount (0.0 for this pack) and the channel name.
		assertEquals("t3 畅玩礼包促销 20.0 CNY 0.0 爱游戏支付", last(TDGAVirtualCurrency.charges));

		PayHost.service(true, 3, 2);
		answers = PayHost.pay(2, "u2", "");
		PayHost.idle();
		assertEquals("[false u2]", answers.got.toString());
		assertEquals("002", Utils.payCode);
		// Id 2's item records 250.0 as its virtual amount.
		assertEquals("u2 250钻石 20.0 CNY 250.0 联通支付", last(TDGAVirtualCurrency.charges));

		// statistics off: no charge record
		Config.bTongji = false;
		int charges = TDGAVirtualCurrency.charges.size();
		PayHost.pay(1, "u1", "");
		PayHost.idle();
		assertEquals(charges, TDGAVirtualCurrency.charges.size());
		Config.bTongji = true;

		// China Mobile: the sign-in gives the user; a paid special pack reports the month's gift
		PayHost.service(true, 2, 3);
		// Result 0 from the sign-in listener stores the user id and sets Config.yiDongBaoyue10.
		GameInterface.login.onResult(0, "u1", null);
		assertEquals("u1", Payment10086.userId);
		assertTrue(Config.yiDongBaoyue10);
		// The gift report goes to the local server off the UI thread, so it is awaited by polling
		// without idling.
		Payment10086.connectURL1 = server.getUrl() + PayPaths.GIFT_ADD;
		GameInterface.paid = true;
		answers = PayHost.pay(18, "m18", "");
		PayHost.idle();
		assertEquals("[true m18]", answers.got.toString());
		assertEquals("013", GameInterface.billingIndex);
		assertEquals("m18 专属礼包 20.0 CNY 0.0 g+支付", last(TDGAVirtualCurrency.charges));
		PayHost.until(false, () -> PayPaths.gifts.containsKey("u1"));
		// The gift is stored under the user with the value of Payment10086.getTime().
		assertEquals("[" + Payment10086.getTime() + "]", PayPaths.gifts.get("u1").toString());
	}
}
