/*
 * Hosts one Activity_btn and two ActivityRewardItem rows inside a Module opened by UiTaps, then
 * checks their images, counts, visibility by state, tap routing and sort order. Host forwards
 * loading, initialize, paint and touch calls to its parts. Its onUITouchEvent records the name of
 * the component that was tapped, so each tap is checked by name. State changes go through
 * GameHost.run so that they happen on the game's thread.
 */
package com.fentera.ui;

import static org.junit.Assert.*;

import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.GameHost;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.*;

import org.junit.*;

import java.lang.reflect.Field;
import java.util.*;

/** Activity_btn and ActivityRewardItem rows as the activity screen holds them. */
public class ActivityTest extends LaunchedGame {

	static class Host extends Module {
		/**
		 * Activity 2; both constructor arguments appear in the button's name, btn_2_1.
		 */
		Activity_btn btn = new Activity_btn(2, 1);
		ActivityRewardItem item = new ActivityRewardItem();
		ActivityRewardItem item2 = new ActivityRewardItem();
		String touched;

		@Override
		public void loadAssetManager() {
			btn.loadAssetManager();
			item.loadAssetManager();
			item2.loadAssetManager();
		}

		@Override
		public boolean initialize() {
			btn.initialize(this);
			item.setId("7");
			item.setTitleName("Log in 3 days");
			// Six '|'-separated rewards of three '*'-separated numbers, against item2's single
			// reward, so full and hidden slots are both covered.
			item.setRewardStr("0*1*500|0*2*20|106*4*2|1*8*3|1*7*6|5*9*1");
			item.initialize(this);
			item2.setId("8");
			item2.setTitleName("Spend 100");
			item2.setRewardStr("0*14*5");
			item2.initialize(this);
			return true;
		}

		@Override
		public void paint() {
			item.paint(100, 300);
			item2.paint(100, 200);
			btn.paint(20, 100);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			btn.onTouchEvent(event);
			// Only btn and item receive touches; item2 is painted but is never tapped.
			item.onTouchEvent(event);
		}

		@Override
		public void onUITouchEvent(Component ui, MotionEvent event) {
			// Only the name is recorded; the test asserts on it after each tap.
			touched = ui.getName();
		}
	}

	/** Reward slot i (renamed item<id>*<i>) shows path. */
	static void icon(String path, ActivityRewardItem item, int i) throws Exception {
		// Component keeps its region private, so reflection reads which atlas region a slot shows.
		Field f = Component.class.getDeclaredField("region");
		f.setAccessible(true);
		assertEquals(ResourceManager.getAtlasRegion(path), f.get(item.ui.getComponent("item" + item.getId() + "*" + i)));
	}

	static String count(ActivityRewardItem item, int slot) {
		// Label numbers run one above the icon slots. al04 is slot 3's count, where the card 1*8*3
		// shows 1, not 3. al05 is slot 4's count, where 1*7*6 shows 6.
		return ((CCLabelAtlas) item.ui.getComponent("list_newactivity2_al0" + slot)).getNumber();
	}

	static void tap(Component c) throws Exception {
		// Taps the centre of the component, then runs one frame so the event is dispatched before
		// any assertion.
		GameHost.tap(c.getX() + c.getWidth() / 2, c.getY() + c.getHeight() / 2);
		GameHost.frames(1);
	}

	@Test
	public void rowsShowTheirActivityAndRewardsAndTakeTaps() throws Exception {
		Host host = UiTaps.open(new Host());
		Activity_btn btn = host.btn;
		assertEquals("btn_2_1", btn.uiButton.getName());
		// tbl_activity_list "bt" of activity 2 names the title image
		assertEquals(ResourceManager.getAtlasRegion("otherImage/tbl_activity/act02.png"),
				((CCImageView) btn.ui.getComponent("list_newactivity3_w1")).getAtlasRegion());
		// Red dot and focus start hidden; btnDisable shows the focus image and btnVisable hides it
		// again.
		assertFalse(btn.imgRedot.isVisible() || btn.imgFocus.isVisible());
		GameHost.run(() -> {
			btn.setShowRedot(true);
			btn.btnDisable();
		});
		assertTrue(btn.imgRedot.isVisible() && btn.imgFocus.isVisible());
		GameHost.run(() -> btn.btnVisable());
		assertFalse(btn.imgFocus.isVisible());
		// getX returns the x given to the last paint call, paint(20, 100).
		assertEquals(20, btn.getX(), 0);

		ActivityRewardItem item = host.item;
		assertEquals("Get7", item.btnGet.getName());
		icon("texture/equipment/ui_icon_n257.png", item, 0);
		icon("texture/equipment/ui_icon_n258.png", item, 1);
		icon("texture/equipment/equip2.png", item, 2);
		// type 8: the card's row id_amount names the image, the count shows 1
		icon("texture/role/veg1.png", item, 3);
		icon("texture/equipment/vmat1.png", item, 4);
		assertEquals("1", count(item, 4));
		assertEquals("6", count(item, 5));
		// one reward: the other four slots are hidden
		icon("texture/equipment/ui_icon_n256.png", host.item2, 0);
		assertFalse(host.item2.ui.getComponent("list_newactivity2_item2").isVisible());
		assertEquals(100, item.getX(), 0);
		// starts as cannot-get
		assertTrue(item.imgCanotGet.isVisible() && item.imgGetBas.isVisible() && !item.btnGet.isVisible());
		GameHost.run(() -> {
			item.setStatus(ActivityRewardItem.GET_ALREADY);
			item.updateBtnState();
		});
		// GET_ALREADY shows only the already-got image, hiding both the base image and the
		// cannot-get image.
		assertTrue(item.imgGetAllready.isVisible() && !item.imgGetBas.isVisible() && !item.imgCanotGet.isVisible());
		GameHost.run(() -> {
			item.setStatus(ActivityRewardItem.GET_CAN);
			item.updateBtnState();
		});
		assertTrue(item.btnGet.isVisible() && !item.imgGetBas.isVisible());
		GameHost.frames(1);
		tap(item.btnGet);
		// The tap reaches onUITouchEvent under the get button's name, which is Get followed by the
		// row id.
		assertEquals("Get7", host.touched);
		tap(btn.uiButton);
		assertEquals("btn_2_1", host.touched);

		Activity_btn first = new Activity_btn(1, 1), last = new Activity_btn(1, 2);
		first.setOrder(1);
		last.setOrder(3);
		List<Activity_btn> list = Arrays.asList(last, first);
		// Sorting follows the value set by setOrder, so order 1 comes before order 3 whatever
		// their place in the list.
		Collections.sort(list);
		assertEquals(first, list.get(0));
	}
}
