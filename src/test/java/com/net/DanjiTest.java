/*
 * Sends real protocol requests from the running game and checks how the offline (danji) server
 * answers them. setUp launches the game, opens the socket and empties the offline server's user,
 * veg, item and stage data, so each test builds only the data it needs. Most requests are sent
 * with the blocking flag inside GameHost.run, and the asserts after it read the results straight
 * from DanjiData and GameNetData. The version check is the exception: its last answer comes on a
 * later frame.
 */
package com.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.SocoNetCallBack;
import com.badlogic.gdx.Gdx;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameHost;
import com.fentera.data.BagUnit;
import com.fentera.data.GameNetData;
import com.fentera.data.StageData;
import com.fentera.net.CheckVersion;
import com.fentera.net.DropDto;
import com.fentera.net.Netsender;
import com.fentera.net.danji.DanjiData;
import com.fentera.net.danji.JsonDataDef;
import com.fentera.net.danji.UserData;
import com.fentera.net.danji.util.GameUtil;
import com.fentera.ui.UI_DaXuanGuan;
import com.fentera.ui.UI_tanchu1;
import com.protocol.AckBean;
import com.protocol.request.JsonDataReq;
import com.protocol.request.OrderIdProduceReq;
import com.protocol.request.StageDataReq;
import com.protocol.request.VegOneKeyAdvanceReq;
import com.protocol.request.VegOneKeyUpStarReq;
import com.protocol.response.ack.CheckVersionAck;
import com.protocol.response.ack.OrderIdProduceAck;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The offline server answering the requests the game sends, in the running game.
 */
@RunWith(RobolectricTestRunner.class)
public class DanjiTest {
	/**
	 * Every ack that reaches delegate, in arrival order. Tests use its size to count answers.
	 */
	final List<AckBean> answers = new ArrayList<AckBean>();
	final NetDelegate delegate = new NetDelegate() {
		public boolean callBack(AckBean ack) {
			answers.add(ack);
			// Returns false from every callback.
			return false;
		}

		public boolean callBackFailure(int protocolId) {
			return false;
		}

		public boolean callBackFailure(Request req) {
			return false;
		}
	};

	@Before
	public void setUp() throws Exception {
		GameHost.launch();
		GameHost.run(() -> {
			// Opens the socket before the data is reset, so the later requests have a connection
			// to use.
			Netsender.getSocket();
			DanjiData.userData = new UserData();
			DanjiData.vegs.clear();
			DanjiData.items.clear();
			DanjiData.stages.clear();
		});
	}

	@After
	public void tearDown() throws Exception {
		GameHost.close();
	}

	@Test
	public void delegatesHearTheirAnswers() throws Exception {
		GameHost.run(() -> {
			OrderIdProduceReq.request(delegate, Netsender.getHttp(SocoNetCallBack.ACCOUNT_SERVER_URL + "Start"),
					(byte) 3, 1, "7", true);
			StageData sd = new StageData();
			sd.setStageId(5);
			sd.setNormalStar(3);
			DanjiData.stages.put(5, sd);
			// UI_tanchu1 is the delegate here. Its answer both copies stage 5 into allStageData
			// and opens UI_DaXuanGuan.
			StageDataReq.request(new UI_tanchu1(4, 1), Netsender.getSocket(), true);
		});
		assertTrue(((OrderIdProduceAck) answers.get(0)).getOrderId().length() > 0);
		assertEquals(3, GameNetData.allStageData.get(5).getNormalStar());
		assertTrue(GameManager.getTopModule() instanceof UI_DaXuanGuan);
	}

	/** Every init*List request fills its list from the server's data; fight items come from tbl_prop. */
	@Test
	public void listRequestsFillTheirLists() throws Exception {
		GameHost.run(() -> {
			// Sets each list to null first, so the init methods below must rebuild it from the
			// server's data.
			GameNetData.cardArrayList = null;
			GameNetData.equipList = GameNetData.equipMtList = GameNetData.jewelList = null;
			GameNetData.vegMtList = GameNetData.consumeList = GameNetData.fightItemList = null;
			GameNetData.taskArrayList = GameNetData.dailyTaskArrayList = null;
			GameNetData.soilArrayList = null;
			DanjiData.vegs.put(7, new DanjiData.Veg(7));
			for (int type : new int[] { 4, 5, 6, 7, 9, 11 }) {
				// Puts an item in each of these types with the same arguments. The count of 2
				// shows up in each bag checked below.
				DanjiData.addItem(type, 3, 2);
			}
			GameNetData.initVegList();
			GameNetData.initEquipList();
			GameNetData.initEquipMtList();
			GameNetData.initJewelList();
			GameNetData.initVegMtList();
			GameNetData.initConsumeList();
			GameNetData.initfightItemList();
			GameNetData.initTaskArrayList();
			GameNetData.initDailyTaskArrayList();
			GameNetData.initSoilArrayList();
			GameNetData.initFriendList();
		});
		assertEquals(7, GameNetData.cardArrayList.get(0).getId());
		for (ArrayList<BagUnit> bag : Arrays.asList(GameNetData.equipList, GameNetData.equipMtList,
				GameNetData.jewelList, GameNetData.vegMtList, GameNetData.consumeList)) {
			assertEquals(2, bag.get(0).getNum());
		}
		assertEquals(3, GameNetData.fightItemList.size());
		// Entry 2 of the fight items is luanwu. Its CD and damage come from tbl_prop, and its
		// count comes from the item added above.
		BagUnit luanwu = GameNetData.fightItemList.get(2);
		assertEquals(2, luanwu.getNum());
		assertEquals(20000, luanwu.getCD());
		assertEquals(100, luanwu.getDamange());
		// Entry 0 is listed even with no item held, at count 0.
		assertEquals(0, GameNetData.fightItemList.get(0).getNum());
		assertEquals(0, GameNetData.taskArrayList.size());
		assertEquals(0, GameNetData.dailyTaskArrayList.size());
		// The soil list has one entry per farmUnlock slot, even though no soil was added.
		assertEquals(GameNetData.farmUnlock.length, GameNetData.soilArrayList.size());
		assertEquals(0, GameNetData.friendArrayList.size());
	}

	/** Buying LianOu spends OUYU_LIANOU gems; the dance prop is used up one by one; neither goes below 0. */
	@Test
	public void jsonCommandsSpendGemsAndProps() throws Exception {
		// The price is read from the game's constants on the game thread, so the test does not
		// depend on a fixed value.
		final int price = GameHost.call(() -> Integer.parseInt(GameUtil.getConstantValue("OUYU_LIANOU")));
		GameHost.run(() -> {
			// price + 5 gems cover one purchase and leave 5 behind.
			DanjiData.userData.setInt(UserData.int_diamond, price + 5);
			DanjiData.addItem(DropDto.TYPE_PROP, JsonDataDef.PROP_LUANWU, 1);
			// Rebuilt after the prop is added, so entry 2 starts at count 1.
			GameNetData.fightItemList = null;
			GameNetData.initfightItemList();
			// Two rounds. The second buy and the second use find too few gems or props, and
			// nothing goes below zero.
			for (int i = 0; i < 2; i++) {
				JsonDataReq.request(Netsender.getHttp(), JsonDataDef.getBuyLianouRequst(), true);
				JsonDataReq.request(Netsender.getHttp(), JsonDataDef.getprop_luanwuRequst(), true);
			}
		});
		assertEquals(5, DanjiData.userData.getInt(UserData.int_diamond));
		// The player's gem count in GameNetData must match the server's diamond count after the
		// buys.
		assertEquals(5, GameNetData.getMySelf().getGem());
		assertEquals(0, DanjiData.getItemNum(DropDto.TYPE_PROP, JsonDataDef.PROP_LUANWU));
		assertEquals(0, GameNetData.fightItemList.get(2).getNum());
	}

	@Test
	public void oneKeyAdvanceAndUpStarUpdateTheCard() throws Exception {
		GameHost.run(() -> {
			DanjiData.vegs.put(7, new DanjiData.Veg(7));
			GameNetData.cardArrayList = null;
			// The card list is rebuilt after veg 7 is added, so getCard(7) can find the card for
			// the answers to update.
			GameNetData.initVegList();
			VegOneKeyAdvanceReq.request(Netsender.getSocket(), 7, true);
			VegOneKeyUpStarReq.request(Netsender.getSocket(), 7, true);
		});
		// The grade and star come from the answers to the two one-key requests.
		assertEquals(2, GameNetData.getInstance().getCard(7).getGrade());
		assertEquals(4, GameNetData.getInstance().getCard(7).getStar());
	}

	/**
	 * The out-of-date tables arrive from the package, are saved and listed; once the last one is in
	 * (answered on a later frame: it is not a blocking send) the versions are saved.
	 */
	@Test
	public void checkVersionBringsOutOfDateTablesIn() throws Exception {
		final String prop = CheckVersion.PATH + "tbl_prop";
		final byte[] packaged = Gdx.files.local(prop).readBytes();
		GameHost.run(() -> {
			// Overwrites the local tbl_prop, so the check can show it replaced with the packaged
			// bytes.
			Gdx.files.local(prop).writeString("old", false);
			// Lists three tables. tbl_none is expected to stay out of getList, and only two
			// answers are expected in all.
			CheckVersion.initVersion(delegate, new CheckVersionAck(new String[] { "tbl_prop", "tbl_arean_info", "tbl_none" },
					new byte[] { 1, 4, 2 }, new String[] { "1.0.2", "1.0.3", "9" }));
		});
		// Only one answer has arrived so far. The second comes on a later frame.
		assertEquals(1, answers.size());
		assertFalse(CheckVersion.hasUpdate());
		GameHost.frames(2);
		assertEquals(2, answers.size());
		assertEquals(Arrays.asList("tbl_prop", "tbl_arean_info"), CheckVersion.getList);
		assertTrue(Arrays.equals(packaged, Gdx.files.local(prop).readBytes()));
		// Clearing the cached version JSON makes getVersion read the saved versions again.
		CheckVersion.versionJson = null;
		assertEquals("1.0.2", CheckVersion.getVersion(prop));
	}
}
