package com.fentera.ui;

import static org.junit.Assert.*;

import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.GameHost;
import com.fentera.data.BagUnit;
import com.fentera.data.GameNetData;
import com.fentera.net.danji.DanjiData;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.*;

import org.junit.*;

import java.util.ArrayList;

/** Card's stats from the tables; the card button (shucaifenye_1). */
public class CardTest extends LaunchedGame {

	/**
	 * The card the game makes of the offline server's vegetable id (PlayerVegsReq), the server's
	 * vegetable set to these values first (skills null: the server's own). props, the equipment's
	 * properties, the server keeps none of.
	 */
	static Card card(int id, int star, int grade, int level, String props, String equip, String skills) {
		DanjiData.vegs.putIfAbsent(id, new DanjiData.Veg(id));
		DanjiData.Veg veg = DanjiData.vegs.get(id);
		veg.star = star;
		veg.grade = grade;
		veg.level = level;
		veg.equip = equip;
		if (skills != null) {
			veg.skills = skills;
		}
		GameNetData.cardArrayList = null;
		GameNetData.initVegList();
		Card c = GameNetData.getInstance().getCard(id);
		c.setPropertyArry(props);
		return c;
	}

	@Test
	public void statsParsingAndLevelFollowTheRules() throws Exception {
		GameHost.run(() -> {
			// a new player's cards as the server gives them: star 1, level 1, empty slots, skill 1 at lv 1
			GameNetData.initVegList();
			Card cat = GameNetData.getInstance().getCard(21);
			assertEquals(500, cat.getAttack());
			assertEquals(2, cat.getSkillAddAtk());
			// 1000 * 1.01 (level) * 1.01 (grade) * 1.01 (skill lv 1) = 1030.3
			assertEquals(1030, cat.getZhanli());
			assertEquals(100, GameNetData.getInstance().getCard(1).getAttack());

			// level term multiplied before the division: 100 + 10*250/100, props added on top
			Card c = card(1, 1, 2, 11, "{\"atk\":30,\"crit\":5}", "101,0,0,5", "1*2|2*0|3*0");
			assertArrayEquals(new int[] { 155, 5, 0 }, c.getProperty());
			assertEquals(155, c.getAttack());
			assertArrayEquals(new int[] { 125, 0, 0 }, c.getPropertyWithOutEquip());
			assertEquals(30, c.getEquipAtk());
			assertEquals(2.5f, c.getChengZhang(), 0f);
			assertArrayEquals(new int[] { 105, 106, 107, 108 }, c.getCanEquipID());
			// skill 1 at lv 2: 2500/1000 + 600/1000 = 2; skill 2, opened by grade 2: 1
			assertEquals(3, c.getSkillAddAtk());
			// 1000 * 1.11 * 1.02 * 1.02 (two equips) * 1.02 (skill lv 2) = 1177.9, truncated, + 60
			assertEquals(1237, c.getZhanli());

			// 98: row 69 + star - 1, level 99 whatever was stored, crit from INDEX_hp
			Card stake = card(98, 2, 1, 5, "{\"atk\":10}", "0", null);
			// no skills, no bonus
			assertEquals(0, card(1, 1, 1, 1, null, "0", "").getSkillAddAtk());
			assertEquals(99, stake.getLevel());
			assertArrayEquals(new int[] { 10 + 60 + 98 * 140 / 100, 6, 0 }, stake.getProperty());
			// the static form takes the level as given
			assertArrayEquals(new int[] { 60 + 10 * 140 / 100, 6, 0 }, Card.getProperty(98, 0, 2, null, 11));
			// 99: row 65 + star - 1, hp only
			Card crow = card(99, 1, 1, 3, "{\"hp\":40}", "0", null);
			assertArrayEquals(new int[] { 0, 0, 40 + 1000 + 98 * 150 / 100 }, crow.getProperty());
			assertEquals(1147, crow.getPropertyWithOutEquip()[2]);

			c = card(1, 1, 1, 5, null, "7", null);
			assertArrayEquals(new int[] { 7, 0, 0, 0 }, c.getEquip());
			c.setJewelIdArry("3,4");
			assertArrayEquals(new int[] { 3, 4, 0, 0 }, c.getGemArray());
			assertTrue(c.needlevelUp);
			c.setLevel(5);
			assertFalse(c.needlevelUp);
			assertEquals(5, c.getOldLevel());
			assertArrayEquals(new int[][] { { 3, 2 }, { 5, 0 } }, Card.getCompseNeedIds("3*2|5*0"));
			assertNull(Card.getCompseNeedIds(""));
			// SKILL_UNLOCK_GRADE "2|3": slot k opens at grade skillGrade[k-1]; slot 0 is never forced
			assertArrayEquals(new int[][] { { 1, 0 }, { 2, 0 }, { 3, 0 } }, c.getCompseNeedIds2("1*0|2*0|3*0"));
			c.setGrade(3);
			assertArrayEquals(new int[][] { { 1, 0 }, { 2, 1 }, { 3, 1 } }, c.getCompseNeedIds2("1*0|2*0|3*0"));
		});
	}

	/** Holds card buttons as the card screens do. */
	static class Host extends Module {
		Card[] cards;
		String touched;

		Host(Card... cards) {
			this.cards = cards;
		}

		@Override
		public void loadAssetManager() {
			for (Card c : cards) {
				c.initialize();
			}
		}

		@Override
		public boolean initialize() {
			for (Card c : cards) {
				c.initButton(this, null);
				c.updateButton();
			}
			return true;
		}

		@Override
		public void paint() {
			for (int i = 0; i < cards.length; i++) {
				cards[i].paintCardButton(20 + 120 * i, 100);
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			for (Card c : cards) {
				c.onTouchEvent(event);
			}
		}

		@Override
		public void onUITouchEvent(Component ui, MotionEvent event) {
			touched = ui.getName();
		}
	}

	static ArrayList<BagUnit> bag(int id, int num) {
		ArrayList<BagUnit> bag = new ArrayList<BagUnit>();
		bag.add(new BagUnit(id));
		bag.get(0).setNum(num);
		return bag;
	}

	static Component widget(Card c, String name) {
		return c.cardUI.getComponent(name);
	}

	static void same(String path, Card c, String name) {
		assertEquals(ResourceManager.getAtlasRegion(path), ((CCImageView) widget(c, name)).getAtlasRegion());
	}

	@Test
	public void cardButtonsShowTheThreeTypesAndTakeTaps() throws Exception {
		GameNetData.equipList = bag(106, 1);
		GameNetData.vegMtList = bag(301, 5);
		Card have = card(1, 2, 2, 30, null, "105,0,0,0", null);
		have.setType(Card.TYPE_HAVE);
		Card nomix = card(21, 1, 1, 1, null, "0", null);
		nomix.setType(Card.TYPE_NOMIX);
		nomix.setCurrent_chip_num(3);
		nomix.setMax_chip_num(10);
		Card canmix = card(98, 1, 1, 1, null, "0", null);
		canmix.setType(Card.TYPE_CANMIX);
		Host host = UiTaps.open(new Host(have, nomix, canmix));

		assertEquals("Pea+2", have.label_name.getText());
		assertTrue(widget(have, "maincard_head_star2").isVisible() && !widget(have, "maincard_head_star1").isVisible());
		same("texture/role/veg1.png", have, "maincard_head_player");
		same("texture/role/card_s02.png", have, "maincard_head_GA1");
		// slot 1 holds 105; 106 is held and its level met: add3; 107 needs level 31: add2
		same("texture/equipment/equip1.png", have, "maincard_add_empty_4");
		same("texture/equipment/ui_add3_120.png", have, "maincard_add_empty_3");
		same("texture/equipment/ui_add2_120.png", have, "maincard_add_empty_2");
		assertTrue(widget(have, "maincard_add_red01").isVisible());
		assertEquals(5, have.getCurrent_chip_num());
		assertEquals(20, have.getMax_chip_num());

		same("texture/role/veg21_an.png", nomix, "maincard_head_player");
		assertEquals("3", ((CCLabelAtlas) widget(nomix, "maincard_number_left")).getNumber());
		assertEquals("10", ((CCLabelAtlas) widget(nomix, "maincard_number_right")).getNumber());
		assertFalse(widget(nomix, "maincard_add_red01").isVisible() || widget(nomix, "maincard_head_GA1").isVisible());

		same("texture/role/veg98_an.png", canmix, "maincard_head_GA1");
		assertTrue(widget(canmix, "maincard_add_red01").isVisible() && widget(canmix, "maincard_head_word_combin").isVisible());

		GameHost.frames(2);
		GameHost.tap(have.getX() + have.getButtonWidth() / 2, have.getY() + have.getButtonHeight() / 2);
		assertEquals("card1", host.touched);
	}
}
