/*
 * Tests UI_tanchu1, a popup that shows an item's icon and name and the stages where the item can
 * be found. Each test launches the game with normal stages 1 to 3 and hard stages 1 and 2 reached.
 * The item's types table supplies the icon, the name and the stage columns. Tapping a locked stage
 * must open a message. Tapping a reached stage must go to the stage selector. It reaches the
 * selector by closing screens when opened from there, or by opening UI_DaXuanGuan otherwise.
 */
package com.fentera.ui;

import static com.fentera.ui.UiTaps.tap;
import static com.fentera.ui.UiTaps.widget;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.JsonValue;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameHost;
import com.fentera.data.GameNetData;
import com.fentera.data.StageData;
import com.fentera.data.localData.Data_Load;
import com.fentera.fight.GameFight;
import com.fentera.resource.StringConfig;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UI_tanchu1Test {

	@Before
	public void launch() throws Exception {
		GameHost.launch();
		// These statics decide which path a stage tap takes, so they are reset before every test.
		UI_DaXuanGuan.fromDaxuanguan = false;
		GameNetData.isHardModel = false;
		// normal stages reached up to 3, hard up to 2
		GameHost.run(() -> {
			GameNetData.allStageData.clear();
			for (int i = 1; i <= 3; i++) {
				StageData sd = new StageData();
				sd.setStageId(i);
				sd.setNormalStar(1);
				// Stage 3 gets no hard star, so hard stages are reached only up to 2.
				sd.setHardStar(i < 3 ? 1 : 0);
				GameNetData.allStageData.put(i, sd);
			}
		});
	}

	@After
	public void tearDown() throws Exception {
		GameHost.close();
	}

	static String region(UI_tanchu1 screen, String name) throws Exception {
		// Compares by region name, so the expected values are texture paths.
		return ((CCImageView) widget(screen, name)).getAtlasRegion().name;
	}

	static boolean shown(UI_tanchu1 screen, String name) throws Exception {
		return widget(screen, name).isVisible();
	}

	@Test
	public void iconAndNameComeFromTheTypesTable() throws Exception {
		// Each row holds the type, the item id, the icon path and the name image path.
		String[][] cases = { { "4", "201", "equipment/equip1", "tbl_equip/equip1" },
				{ "5", "1", "equipment/mat1", "tbl_equip_material/mat1" },
				{ "6", "1", "jewel/jewel1", "tbl_jewel/jewel1" },
				{ "7", "1", "equipment/vmat1", "tbl_vegetable_material/vmat1" },
				{ "9", "5", "equipment/seed5", "tbl_consume/seed5" } };
		for (String[] c : cases) {
			UI_tanchu1 screen = UiTaps.open(new UI_tanchu1(Integer.parseInt(c[0]), Integer.parseInt(c[1])));
			assertEquals("texture/" + c[2] + ".png", region(screen, "tanchuS2_itemPic"));
			assertEquals("otherImage/" + c[3] + ".png", region(screen, "tanchuS2_itname1"));
			// Back must close the popup before the next case opens its own.
			tap(screen, "tanchuS2_back");
			assertTrue(GameManager.getTopModule() instanceof UI_MainMenu);
		}
	}

	@Test
	public void stageButtonsShowTheirStagesAndMarkers() throws Exception {
		// advId 1|3|5, advIdHard 2|4: four buttons, the fifth stage is left out
		UI_tanchu1 screen = UiTaps.open(new UI_tanchu1(7, 1));
		assertTrue(shown(screen, "tanchuS2_kuang1"));
		assertFalse(shown(screen, "tanchuS2_kuang2"));
		String[] digits = { "1", "3", "5", "2" };
		// passed, current, locked; the hard stage 2 is the current hard one
		boolean[] reached = { true, true, false, true };
		for (int i = 1; i <= 4; i++) {
			assertTrue(shown(screen, "tanchuS2_MisButton" + i));
			// Only the fourth button is a hard stage, so it alone shows the "h" marker.
			assertEquals(i == 4, shown(screen, "tanchuS2_Mis" + i + "h"));
			assertEquals(i != 4, shown(screen, "tanchuS2_Mis" + i));
			assertEquals(digits[i - 1], ((CCLabelAtlas) widget(screen, "tanchuS2_XB" + i + "_1")).getNumber());
			assertEquals(reached[i - 1], shown(screen, "tanchuS2_DI" + i));
			assertEquals(!reached[i - 1], shown(screen, "tanchuS2_dno" + i));
		}
		// N01 must show 1.
		assertEquals("1", ((CCLabelAtlas) widget(screen, "tanchuS2_N01")).getNumber());
		// a locked stage only tells so
		tap(screen, "tanchuS2_MisButton3");
		assertTrue(GameManager.getTopModule() instanceof UI_Message);
		// its message is the text painted last (the top module paints last)
		assertTrue(GameHost.call(() -> {
			StringBuilder text = new StringBuilder();
			for (GlyphLayout.GlyphRun run : DrawUtil.getFont().getCache().getLayouts().first().runs) {
				for (BitmapFont.Glyph glyph : run.glyphs) {
					text.append((char) glyph.id);
				}
			}
			return text.toString();
		}).endsWith(StringConfig.stagenotOpen));
		// The tap at 10, 10 closes the message, and the frame lets the popup become the top module
		// again.
		GameHost.tap(10, 10);
		GameHost.frames(1);
		tap(screen, "tanchuS2_Button_return");
		assertTrue(GameManager.getTopModule() instanceof UI_MainMenu);

		// an empty column adds no stages: jewel 1 with an empty advId shows its hard stage 3 alone
		GameHost.run(() -> Data_Load.getJsonValue("data/localData/tbl_jewel").get("1").addChild("advId", new JsonValue("")));
		try {
			screen = UiTaps.open(new UI_tanchu1(6, 1));
			assertTrue(shown(screen, "tanchuS2_MisButton1") && shown(screen, "tanchuS2_Mis1h"));
			assertFalse(shown(screen, "tanchuS2_MisButton2"));
		} finally {
			// Clearing the cache in finally drops the change even if an assertion fails, so later
			// tests read the real table.
			Data_Load.JsonValueCache.clear();
		}
	}

	@Test
	public void fromTheStageSelectorItPopsBackAsTheCodeCounts() throws Exception {
		// With fromDaxuanguan set, a stage tap closes screens instead of opening a new selector.
		UI_DaXuanGuan.fromDaxuanguan = true;
		UI_MainMenu.Bottom_chose_index = 0;
		// Three farm screens stand in for the screens that lie between the menu and the popup.
		UiTaps.open(new UI_Farm());
		UiTaps.open(new UI_Farm());
		UiTaps.open(new UI_Farm());
		// type 4 on the first tab: 2 + 1 + 1 screens close
		UI_tanchu1 screen = UiTaps.open(new UI_tanchu1(4, 201));
		tap(screen, "tanchuS2_MisButton3");
		// Only the main menu is left after the pops.
		assertEquals(1, GameManager.getModules().size());
		// The third button is hard stage 1, so the stage id is 1 and hard mode is turned on.
		assertEquals(1, UI_DaXuanGuan.needInterStageID);
		assertTrue(GameNetData.isHardModel);
		assertTrue(UI_DaXuanGuan.needrestworldMapicon);
	}

	@Test
	public void otherwiseTheStageDataOpensTheStageSelector() throws Exception {
		UI_tanchu1 screen = UiTaps.open(new UI_tanchu1(7, 1));
		// The second button is normal stage 3, the current normal stage.
		tap(screen, "tanchuS2_MisButton2");
		assertTrue(GameManager.getTopModule() instanceof UI_DaXuanGuan);
		assertEquals(1, GameManager.getModules().size());
		// The selector replaces the popup, and stage 3 is requested in normal mode.
		assertEquals(3, UI_DaXuanGuan.needInterStageID);
		assertFalse(UI_DaXuanGuan.reqestNormalStage);
		// a touch on the selector starts the battle of that stage
		GameHost.tap(10, 10);
		GameHost.frames(1);
		assertTrue(GameManager.getTopModule() instanceof GameFight);
		assertEquals(3, GameNetData.getInstance().getStageId());
	}
}
