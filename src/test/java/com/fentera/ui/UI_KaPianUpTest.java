package com.fentera.ui;

import static com.fentera.ui.CardTest.card;
import static com.fentera.ui.UI_CardLvUpTest.*;
import static com.fentera.ui.UiTaps.tap;
import static org.junit.Assert.*;

import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameHost;
import com.fentera.data.GameNetData;
import com.fentera.net.danji.DanjiData;
import com.fentera.support.pay.PayID;
import com.fentera.support.pay.PaymentListener;
import com.fentera.util.platform.Platform;
import com.fentera.veggies4_360.AndroidPlatForm;

import org.junit.*;

public class UI_KaPianUpTest extends LaunchedGame {
	DanjiData.Veg veg;
	String paid = "";

	/** Billing that answers paid (a test's only). */
	class Paying extends AndroidPlatForm {
		@Override
		public void pay(int priceId, String order, PaymentListener listener, String item) {
			paid += priceId + ":" + item;
			assertNotEquals(order, PayID.getOrderID());
			listener.payNotify(true, order);
		}

		@Override
		public void pay(int priceId, String order, int price, PaymentListener listener) {
			paid += priceId + ":" + (order != null);
			listener.payNotify(true, order);
		}

		@Override
		public void collectUserData(String eventName, String[] key) {
			paid += "," + eventName + key[1];
		}
	}

	@Before
	public void setUp() throws Exception {
		GameHost.run(() -> {
			veg = new DanjiData.Veg(1);
			veg.star = 2;
			DanjiData.vegs.put(1, veg);
		});
	}

	/**
	 * Card 1, star 2, grade 1, level 11, its skills as the server starts them: 30 + 130 + 10*280/100 = 188
	 * attack; 102 sits in slot 4, not its own.
	 */
	static UI_KaPianUp open(int type) throws Exception {
		return UiTaps.open(new UI_KaPianUp(type, card(1, 2, 1, 11, "{\"atk\":30,\"crit\":1}", "101,0,0,102", null)));
	}

	@Test
	public void jinjiePreviewsTheNextGradeAndAnUnpaidBuyClosesWithNoRequest() throws Exception {
		UI_KaPianUp s = open(UI_KaPianUp.TYPE_JINJIE);
		assertTrue(shown(s, "up1") && !shown(s, "up2"));
		assertEquals(6, field(s, "price"));
		same("texture/role/card_s01.png", s, "veg1_kuang");
		same("texture/role/card_s02.png", s, "veg2_kuang");
		same("texture/role/veg1.png", s, "veg2");
		assertTrue(shown(s, "veg2_Bstar2") && !shown(s, "veg2_Bstar4"));
		assertTrue(shown(s, "arrow1attack"));
		// now: 188 less the equipped advance item in its own slot (101: 10) plus skill 1 (2); next adds all four (100)
		assertEquals("180", number(s, "arrow1num1"));
		assertEquals("280", number(s, "arrow1num2"));

		// the stand-in billing answers unpaid: lock released, no one-key request, the screen closes
		tap(s, "kapian_up_but1");
		assertFalse(GameNetData.payLock);
		assertEquals(1, veg.grade);
		assertTrue(GameManager.getTopModule() instanceof UI_MainMenu);

		// online, paying in money: an order is asked for first; a paid answer covers the screen to wait
		GameConfig.danJi = false;
		GameNetData.payRmb = true;
		Platform.platform = new Paying();
		s = open(UI_KaPianUp.TYPE_JINJIE);
		tap(s, "kapian_up_but1");
		assertEquals("9:true", paid);
		assertTrue(GameManager.getTopModule() instanceof UI_waitForSuccess);
		assertEquals(1, veg.grade);
		GameConfig.danJi = true;
	}

	@Test
	public void jinhuaPreviewsFourStarsAndAPaidBuySendsTheOneKeyRequest() throws Exception {
		// card 21: its row's attack plus (level - 1) * step / 100, now (row 21) and at four stars (row 24)
		UI_KaPianUp cat = UiTaps.open(new UI_KaPianUp(UI_KaPianUp.TYPE_JINHUA, card(21, 1, 1, 3, null, "0", null)));
		assertTrue(shown(cat, "arrow1zhaocaimao"));
		assertEquals("505", number(cat, "arrow1num1"));
		assertEquals("808", number(cat, "arrow1num2"));
		tap(cat, "kapian_up_but2");
		UI_KaPianUp s = open(UI_KaPianUp.TYPE_JINHUA);
		assertTrue(shown(s, "up2") && !shown(s, "up1"));
		assertEquals(10, field(s, "price"));
		assertTrue(shown(s, "veg1_Astar2") && shown(s, "veg2_Bstar4"));
		same("texture/role/card_s01.png", s, "veg2_kuang");
		// next: the 4-star row (sprite 4): 30 + 220 + 10*360/100 = 286, less 10, plus 2
		assertEquals("278", number(s, "arrow1num2"));

		// touches are ignored while the pay lock is held; cancel closes
		GameNetData.payLock = true;
		tap(s, "kapian_up_but2");
		assertEquals(s, GameManager.getTopModule());
		GameNetData.payLock = false;
		tap(s, "kapian_up_but2");
		assertTrue(GameManager.getTopModule() instanceof UI_MainMenu);

		Platform.platform = new Paying();
		s = open(UI_KaPianUp.TYPE_JINHUA);
		tap(s, "kapian_up_but1");
		assertEquals("10:1,jifei9,youxigongneng11", paid);
		assertEquals(4, veg.star);
		assertFalse(GameNetData.payLock);
		assertTrue(GameManager.getTopModule() instanceof UI_MainMenu);
	}
}
