package com.fentera.net.danji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameHost;
import com.fentera.data.GameNetData;
import com.fentera.fight.GameFight;
import com.fentera.net.DropDto;
import com.fentera.net.Netsender;
import com.fentera.net.danji.util.GameUtil;
import com.fentera.ui.UI_Victory;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;
import com.main.Start;
import com.protocol.request.ArenaBattleEndReq;
import com.protocol.response.ack.ArenaBattleEndAck;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * The arena's rules on the offline server, in the running game.
 */
@RunWith(RobolectricTestRunner.class)
public class ArenaBattleServiceTest {
	ArenaBattleService arena;
	long[] dayCount;

	@Before
	public void setUp() throws Exception {
		GameHost.launch();
		GameHost.run(() -> {
			Netsender.getSocket();
			DanjiData.userData = new UserData();
			DanjiData.vegs.clear();
			DanjiData.items.clear();
		});
		arena = ArenaBattleService.getInstance();
		dayCount = DanjiData.userData.getDayCount();
	}

	@After
	public void tearDown() throws Exception {
		GameHost.close();
	}

	static int constant(String id) throws Exception {
		return GameHost.call(() -> Integer.parseInt(GameUtil.getConstantValue(id)));
	}

	static void refused(Callable<Object> work) throws Exception {
		try {
			GameHost.call(work);
			fail("not refused");
		} catch (MDException e) {
			// refused
		}
	}

	/** The drops of the ack as type*id*num, sorted. */
	static String shown(ArenaBattleEndAck ack) {
		String[] drops = new String[ack.getR_typeArry().length];
		for (int i = 0; i < drops.length; i++) {
			drops[i] = ack.getR_typeArry()[i] + "*" + ack.getR_idArry()[i] + "*" + ack.getR_numArry()[i];
		}
		Arrays.sort(drops);
		return Arrays.toString(drops);
	}

	/** ARENA_ATK_NUM attacks a day, PVP_CD minutes apart; the client hears the count and the time. */
	@Test
	public void attackCountAndCooldown() throws Exception {
		int count = constant("ARENA_ATK_NUM");
		int cd = constant("PVP_CD");
		GameHost.call(() -> arena.startBattle(Start.handler, null));
		assertEquals(1, dayCount[7]);
		assertEquals(1, GameNetData.getInstance().getPvpNum());
		assertEquals(dayCount[8], GameNetData.getInstance().getTimeofArena());
		refused(() -> arena.startBattle(Start.handler, null));
		dayCount[8] -= cd * 60 * 1000 + 1;
		GameHost.call(() -> arena.startBattle(Start.handler, null));
		assertEquals(2, dayCount[7]);
		dayCount[7] = count;
		dayCount[8] = 0;
		refused(() -> arena.startBattle(Start.handler, null));
	}

	/** Clearing the cooldown costs PVP_CD_DIAMOND; each reset costs the next tbl_vip_num_price price. */
	@Test
	public void clearingAndResettingCostDiamonds() throws Exception {
		int clear = constant("PVP_CD_DIAMOND");
		int first = GameHost.call(() -> GameUtil.getVipNumPrice(3, 0));
		int second = GameHost.call(() -> GameUtil.getVipNumPrice(3, 1));
		UserData user = DanjiData.userData;
		user.setInt(UserData.int_diamond, clear - 1);
		dayCount[8] = 5;
		refused(() -> {
			arena.clearCd(Start.handler, null);
			return null;
		});
		assertEquals(5, dayCount[8]);
		user.setInt(UserData.int_diamond, clear + first + second);
		dayCount[7] = 3;
		GameHost.run(() -> {
			try {
				arena.clearCd(Start.handler, null);
				arena.resetArean(Start.handler, null);
				arena.resetArean(Start.handler, null);
			} catch (MDException e) {
				throw new RuntimeException(e);
			}
		});
		assertEquals(0, dayCount[8]);
		assertEquals(0, dayCount[7]);
		assertEquals(2, dayCount[5]);
		assertEquals(0, user.getInt(UserData.int_diamond));
		assertEquals(0, GameNetData.getMySelf().getGem());
		assertEquals(2, GameNetData.getInstance().getArenaResetCount());
		refused(() -> {
			arena.resetArean(Start.handler, null);
			return null;
		});
	}

	/**
	 * GameFight's arena end request: the score's band in tbl_arean_info gives the drops, merged with
	 * the client's; the team's vegetables get ARENA_VEG_EXP; GameFight gets its ack.
	 */
	@Test
	public void arenaEndDropsByScoreAndVegetablesGetExp() throws Exception {
		int exp = constant("ARENA_VEG_EXP");
		DanjiData.vegs.put(7, new DanjiData.Veg(7));
		DanjiData.addItem(DropDto.TYPE_PROP, 1, 2);
		// bronze (level 1), score 700: award2, 500 gold and 5 gems
		GameHost.run(() -> ArenaBattleEndReq.request(Netsender.getSocket(), "k", (byte) 1, 700, "s",
				new int[] { 2, -1, 11 }, new int[] { 0, 7, 1 }, new int[] { 100, 1, -1 }, true));
		ArenaBattleEndAck ack = GameFight.arenaack;
		assertEquals(1, ack.getResult());
		assertEquals(700, ack.getRet_score());
		assertEquals(600, DanjiData.userData.getInt(UserData.int_gold));
		assertEquals("600", GameNetData.money);
		assertEquals(5, GameNetData.getMySelf().getGem());
		assertEquals(1, DanjiData.getItemNum(DropDto.TYPE_PROP, 1));
		assertEquals(exp, DanjiData.vegs.get(7).exp);
		// gold and gems (merged with the client's), then the vegetable with its exp; the used prop
		// is not shown
		assertEquals("[-1*7*" + exp + ", 1*0*5, 2*0*600]", shown(ack));
		// the victory screen GameFight opens on it shows the score and the gold and gems it gives
		GameHost.run(() -> GameFight.getInstance().ackGameEnd(GameFight.arenaack));
		GameHost.frames(1);
		Field f = UI_Victory.class.getDeclaredField("ui");
		f.setAccessible(true);
		Component ui = (Component) f.get(GameManager.getTopModule());
		assertEquals("700", ((CCLabelAtlas) ui.getComponent("victory_score")).getNumber());
		assertEquals("600", ((CCLabelAtlas) ui.getComponent("victory_gold")).getNumber());
		assertEquals("5", ((CCLabelAtlas) ui.getComponent("victory_gem")).getNumber());

		// score 100: award1, 200 gold only
		GameHost.run(() -> ArenaBattleEndReq.request(Netsender.getSocket(), "k", (byte) 0, 100, "s",
				new int[0], new int[0], new int[0], true));
		ack = GameFight.arenaack;
		assertEquals(0, ack.getResult());
		assertEquals(800, DanjiData.userData.getInt(UserData.int_gold));
		assertEquals("[2*0*200]", shown(ack));
	}
}
