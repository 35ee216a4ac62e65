/*
 * Tests GameNetData's static and instance state: the save round trip through writefile and
 * loadfile, per-server data kept across reSet and initGameData, the counter helpers and stage
 * queries, and the queue of screens that ShowModel opens. The statics outlive each test, so each
 * test sets what it reads. tearDown deletes the save file named by Platform and closes the game if
 * one was launched.
 */
package com.fentera.data;

import static com.fentera.data.GameNetData.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameHost;
import com.fentera.ui.Card;
import com.fentera.ui.UI_MainMenu;
import com.fentera.ui.UI_TeamLevelUp;
import com.fentera.ui.UI_unlockCaution;
import com.fentera.util.platform.Platform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameNetDataTest {
	/**
	 * State held on the instance, such as teamChallenge and teamFight, is reached through d; the
	 * rest comes through the static import.
	 */
	GameNetData d = GameNetData.getInstance();

	@After
	public void tearDown() throws Exception {
		// Only a launched game has a files dir, so the save file is removed only in that case.
		if (GameHost.activity != null) {
			new File(GameHost.activity.getFilesDir(), Platform.platform.getSaveDataName()).delete();
		}
		GameHost.close();
	}

	static byte[] write(GameNetData d) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(b);
		d.writefile(out);
		// Written after writefile's data, so this int sits right after the save in the bytes and
		// load can read it next.
		out.writeInt(12345);
		out.close();
		return b.toByteArray();
	}

	/** 12345 when loadfile read just what writefile wrote */
	static int load(GameNetData d, byte[] saved) throws Exception {
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(saved));
		d.loadfile(in);
		return in.readInt();
	}

	/** Loaded back, the save writes the same bytes again. */
	@Test
	public void saveWrittenThenLoadedIsEqual() throws Exception {
		// Values of several kinds: strings, an int array entry, lists, the server id and booleans.
		my_account = "acc";
		d.teamChallenge[1] = 3;
		showmonList.add(9);
		curServerId = 6;
		localDataVersion = "3.2.1-0";
		ouyuStage.add(13);
		sendedFriendID[0] = "f";
		// The chained assignment sets both shopStatus[14] and petCartoon to true.
		shopStatus[14] = petCartoon = true;
		// Called before write. serversDatas is cleared below, so its content can come back only
		// through the load.
		d.saveServerGameData();
		byte[] saved = write(d);

		// Every value set above is changed before loading, so equal bytes afterwards show that
		// each one was read back.
		my_account = localDataVersion = sendedFriendID[0] = "";
		d.teamChallenge[1] = curServerId = -1;
		showmonList.clear();
		serversDatas.clear();
		ouyuStage.clear();
		shopStatus[14] = petCartoon = false;
		assertEquals(12345, load(d, saved));
		assertArrayEquals(saved, write(d));
	}

	/** To a new server (reSet) and back, twice, and after a restart: server 1 keeps its account and team. */
	@Test
	public void eachServerGetsItsAccountBackAfterReSet() throws Exception {
		// Server 1's account, team slot and notice flag are saved under server 1 first.
		curServerId = 1;
		my_account = "one";
		d.teamFight[0] = 5;
		notice_boss = true;
		d.saveServerGameData();
		for (int server = 2; server <= 3; server++) {
			curServerId = server;
			// reSet for a new server empties the account, sets team slot 0 to -1 and clears
			// notice_boss.
			d.reSet();
			assertEquals("", my_account);
			assertEquals(-1, d.teamFight[0]);
			assertFalse(notice_boss);
			my_account = "new";
			d.teamFight[0] = server;
			// Saves this server's values; switching back to server 1 with initGameData must still
			// restore server 1's values.
			d.saveServerGameData();
			curServerId = 1;
			d.initGameData();
			assertEquals("one", my_account);
			assertEquals(5, d.teamFight[0]);
			assertTrue(notice_boss);
		}
		// The save round trip plays the restart. Server 2's team slot, 2, which was set on the
		// loop's first pass, must survive it.
		load(d, write(d));
		curServerId = 2;
		d.initGameData();
		assertEquals(2, d.teamFight[0]);
	}

	/**
	 * Adds a stage record to allStageData with its normal and hard star counts.
	 */
	static void stage(int id, int normal, int hard) {
		StageData s = new StageData();
		s.setStageId(id);
		s.setNormalStar(normal);
		s.setHardStar(hard);
		allStageData.put(id, s);
	}

	@Test
	public void countersStagesCardsAndJson() {
		// money is held as a string, and addmoney works on its number: 150 - 50 = 100. The other
		// sums need gem and kaixin to start at 0 and tili at 100.
		money = "150";
		addmoney(-50);
		addgem(7);
		addkaixin(3);
		addtili(-30);
		assertEquals(100, getmoney());
		assertEquals(7, getgem());
		assertEquals(3, getkaixin());
		assertEquals(70, gettili());
		settili(40);
		assertEquals("40", tili);

		// Stages 1 and 3 have stars, stage 4 has none, and stage 2 is absent.
		stage(1, 2, 3);
		stage(3, 1, 0);
		stage(4, 0, 0);
		assertEquals(4, getCurStage(false));
		assertEquals(1, getCurStage(true));
		// getNormalMaxStage gives 3, the highest id with normal stars. getAllStar gives 6, the
		// normal stars 2 + 1 plus the hard stars 3.
		assertEquals(3, getNormalMaxStage());
		assertEquals(6, getAllStar());
		// With maxAdvId at 2, getCurStage() gives 2 rather than the 4 above.
		maxAdvId = 2;
		assertEquals(2, getCurStage());
		// With useLocalData off, setLocalData leaves the three records as they are. With it on, it
		// adds stage 0 with a hard star from 1 to 3.
		setLocalData();
		assertEquals(3, allStageData.size());
		useLocalData = true;
		setLocalData();
		int star = allStageData.get(0).getHardStar();
		assertTrue(star >= 1 && star <= 3);
		// Both are put back because these statics carry into later tests.
		useLocalData = false;
		maxAdvId = 10000;

		// With cardArrayList null, getCard(9) still returns a card with id 9. Once c is added,
		// getCard returns that same object.
		cardArrayList = null;
		assertEquals(9, d.getCard(9).getId());
		Card c = new Card(9);
		addCardToArray(c);
		assertSame(c, d.getCard(9));
		// Parsing the same text twice returns one shared object.
		assertSame(getparseJson("{a:1}"), getparseJson("{a:1}"));
	}

	@Test
	public void showQueueAndSavedMonstersAndOrnaments() throws Exception {
		// ShowModel opens screens, so the game must be running.
		GameHost.launch();
		// Three queued entries, each an int array whose first item picks the screen.
		addShowModule(new int[] { SHOWUNLOCK, 0 });
		addShowModule(new int[] { SHOWTEAMUP, 3, 4 });
		addShowModule(new int[] { SHOWUNLOCK, 5 });
		// Each ShowModel call takes one entry. SHOWUNLOCK with 0 leaves UI_MainMenu on top, the
		// next call opens UI_TeamLevelUp, the third UI_unlockCaution, and the queue is then empty.
		GameHost.run(GameNetData::ShowModel);
		assertTrue(GameManager.getTopModule() instanceof UI_MainMenu);
		GameHost.run(GameNetData::ShowModel);
		assertTrue(GameManager.getTopModule() instanceof UI_TeamLevelUp);
		GameHost.run(GameNetData::ShowModel);
		assertTrue(GameManager.getTopModule() instanceof UI_unlockCaution);
		assertTrue(showModule.isEmpty());

		// Taken before the work, so it bounds the ornament end time from below.
		long start = System.currentTimeMillis();
		GameHost.run(() -> {
			showmonList.clear();
			addNewMonList(7);
			// Adding 7 twice still leaves a single entry, as the list check after load shows.
			addNewMonList(7);
			updatePetOrnamentime(3600000);
			// Both are cleared before load, so their values afterwards must come from the saved
			// data.
			showmonList.clear();
			petornamentEndTime = 0;
			d.load();
		});
		assertEquals(Arrays.asList(7), showmonList);
		assertFalse(isNewMon(7));
		assertTrue(petornamentEndTime >= start + 3600000);
		// The loaded data also gives ornament 0 as current and 1 in the first slot of
		// petOrnamentArray.
		assertEquals(0, petcurOrnamentId);
		assertEquals(1, petOrnamentArray[0]);
	}
}
