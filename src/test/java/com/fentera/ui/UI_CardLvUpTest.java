/*
 * Tests UI_CardLvUp, the screen shown after a card's grade or star goes up. It builds the before
 * and after cards with CardTest.card and opens the screen through UiTaps.open. It then reads
 * widgets, atlas regions and private fields to check what is shown. Button taps must share through
 * Platform.platform and close the screen. The static helpers here are also imported by
 * UI_KaPianUpTest, so w must serve both screens.
 */
package com.fentera.ui;

import static com.fentera.ui.CardTest.card;
import static com.fentera.ui.UiTaps.tap;
import static com.fentera.ui.UiTaps.widget;
import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.fentera.Config;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.support.pay.DialogListener;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.*;
import com.fentera.veggies4_360.AndroidPlatForm;

import org.junit.*;

import java.lang.reflect.Field;

public class UI_CardLvUpTest extends LaunchedGame {
	/**
	 * Filled in only by the overriding share method, as "type:text", so the test can see what was
	 * shared.
	 */
	String shared;

	@After
	public void tearDown() throws Exception {
		// config_en is static and one test sets it, so it is reset after every test.
		Config.config_en = false;
	}

	/**
	 * Reads private fields such as isPlaySound and EffCORPLVUP by reflection. getDeclaredField
	 * looks only at the object's own class, not at its superclasses.
	 */
	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** The widget of either upgrade screen, named without its layout's prefix. */
	static Component w(Module s, String name) throws Exception {
		// UI_CardLvUp widgets carry the "item_levelUP_" prefix and every other screen's carry
		// "kapian_up_"; any other Module is treated as the second kind.
		return widget(s, (s instanceof UI_CardLvUp ? "item_levelUP_" : "kapian_up_") + name);
	}

	static String number(Module s, String name) throws Exception {
		return ((CCLabelAtlas) w(s, name)).getNumber();
	}

	static boolean shown(Module s, String name) throws Exception {
		return w(s, name).isVisible();
	}

	static void same(String path, Module s, String name) throws Exception {
		assertEquals(ResourceManager.getAtlasRegion(path), ((CCImageView) w(s, name)).getAtlasRegion());
	}

	@Test
	public void gradeUpShowsBothCardsPlaysOnceSharesAndOkCloses() throws Exception {
		// config_en is set so the share button is expected to be visible, as checked further down.
		Config.config_en = true;
		// Replaces the platform with one whose share only records its arguments, so no real share
		// dialog opens.
		Platform.platform = new AndroidPlatForm() {
			@Override
			public void share(int type, DialogListener listener, String str) {
				shared = type + ":" + str;
			}
		};
		// The two cards differ only in grade (1 then 2), and 120 and 150 are the values shown as
		// W2 and W1.
		UI_CardLvUp s = UiTaps.open(new UI_CardLvUp(UI_CardLvUp.TITLE_GRADE_UP, card(1, 2, 1, 11, null, "0", null),
				card(1, 2, 2, 11, null, "0", null), 120, 150));
		assertTrue(shown(s, "itemLevel") && !shown(s, "StarLevel"));
		same("texture/role/veg1.png", s, "veg2");
		same("texture/role/card_s01.png", s, "A10");
		same("texture/role/card_s02.png", s, "B10");
		assertTrue(shown(s, "Astar2") && shown(s, "Bstar2") && !shown(s, "Bstar1"));
		assertEquals("120", number(s, "W2"));
		assertEquals("150", number(s, "W1"));
		assertTrue(shown(s, "Wname3") && !shown(s, "Wname2"));
		// isPlaySound is already false once the screen has opened.
		assertFalse((Boolean) field(s, "isPlaySound"));
		// the particle stands over the panel's middle at the title's height
		ParticleEffect effect = (ParticleEffect) field(s, "EffCORPLVUP");
		// The emitter's x must be 400, within 0.01, and its y must match the shine widget's y.
		assertEquals(400, effect.getEmitters().first().getX(), 0.01f);
		assertEquals(widget(s, "item_levelUP_shine").getY(), effect.getEmitters().first().getY(), 0.01f);

		assertTrue(shown(s, "btshare"));
		tap(s, "item_levelUP_btshare");
		// Tapping share must call platform share with type 5 and text "2".
		assertEquals("5:2", shared);
		tap(s, "item_levelUP_buttomOK");
		assertTrue(GameManager.getTopModule() instanceof UI_MainMenu);
	}

	@Test
	public void card99ShowsHpAndCard21ItsCoinOrCatValues() throws Exception {
		// Card 99 goes from star 1 to star 2 at level 3, with 1147 and 1376 as the values passed
		// in.
		UI_CardLvUp s = UiTaps.open(new UI_CardLvUp(UI_CardLvUp.TITLE_STAR_UP, card(99, 1, 1, 3, null, "0", null),
				card(99, 2, 1, 3, null, "0", null), 1147, 1376));
		assertTrue(shown(s, "Wname2") && !shown(s, "Wname3") && !shown(s, "btshare"));
		tap(s, "item_levelUP_buttomOK");

		// star-up: each side's base attack plus (level - 1) * step / 100, multiplied first
		Card cat2 = card(21, 2, 1, 3, null, "0", null);
		// Both cards have level 3, so W2 = 505 is 500 plus (3 - 1) times the row's step over 100.
		s = UiTaps.open(new UI_CardLvUp(UI_CardLvUp.TITLE_STAR_UP, card(21, 1, 1, 3, null, "0", null), cat2, 0, 0));
		assertEquals("505", number(s, "W2"));
		assertEquals("606", number(s, "W1"));
		assertTrue(shown(s, "zhaocaimao") && !shown(s, "maojinbi") && !shown(s, "Wname3"));
		tap(s, "item_levelUP_buttomOK");

		// grade-up: the values given, less the base attack of card1's sprite (21: 500)
		s = UiTaps.open(new UI_CardLvUp(UI_CardLvUp.TITLE_GRADE_UP, card(21, 1, 1, 3, null, "0", null),
				card(21, 1, 2, 3, null, "0", null), 700, 800));
		// 700 - 500 = 200 and 800 - 500 = 300, with card 21's base attack at 500.
		assertEquals("200", number(s, "W2"));
		assertEquals("300", number(s, "W1"));
		assertTrue(shown(s, "maojinbi") && !shown(s, "zhaocaimao"));
	}
}
