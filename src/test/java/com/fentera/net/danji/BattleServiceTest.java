package com.fentera.net.danji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fentera.GameHost;
import com.fentera.data.GameNetData;
import com.fentera.net.Netsender;
import com.protocol.request.EndAdvBattleReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The offline server's stage records at the end of a normal stage, as the client hears them.
 */
@RunWith(RobolectricTestRunner.class)
public class BattleServiceTest {
	@Before
	public void setUp() throws Exception {
		GameHost.launch();
		GameHost.run(() -> {
			GameNetData.isHardModel = false;
			GameNetData.allStageData.clear();
			DanjiData.stages.clear();
		});
	}

	@After
	public void tearDown() throws Exception {
		GameHost.close();
	}

	/** GameFight's end request for the stage, won (result 1) or lost. */
	static void end(int stage, int result, int star) throws Exception {
		GameHost.run(() -> {
			GameNetData.getInstance().setStageID(stage);
			EndAdvBattleReq.request(Netsender.getSocket(), "k", (byte) star, (byte) result, "s", new int[0],
					new int[0], new int[0], true);
		});
	}

	/** Only a win opens the next stage, once, and only where tbl_adventure has it (rows 1 to 5). */
	@Test
	public void aWinOpensTheNextStageOfTheTableOnce() throws Exception {
		end(1, 0, 1);
		assertNull(GameNetData.allStageData.get(2));
		assertEquals(1, GameNetData.getCurStage(false));
		end(1, 1, 3);
		end(2, 1, 2);
		assertEquals(3, GameNetData.getCurStage(false));
		// a replay of stage 1 leaves stage 2's stars
		end(1, 1, 1);
		assertEquals(3, GameNetData.allStageData.get(1).getNormalStar());
		assertEquals(2, GameNetData.allStageData.get(2).getNormalStar());
		assertEquals(2, DanjiData.stages.get(2).getNormalStar());
		end(5, 1, 1);
		assertNull(GameNetData.allStageData.get(6));
		assertNull(DanjiData.stages.get(6));
		assertEquals(5, GameNetData.getCurStage(false));
	}
}
