/*
 * Loads real layouts from the game's resources and drives them with synthetic down and up events.
 * The tests check which widgets report a touch to their listeners, and how a number label moves
 * when its text changes length. Each test first calls load, which launches the game and builds the
 * layout on the game thread. All later touches and asserts also run inside GameHost.run, so they
 * see the layout in the state the game thread left it.
 */
package com.fentera.util.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.GameEngine.TextBox;
import com.fentera.GameHost;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.ResourceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Touch routing of a loaded layout, and number labels. */
@RunWith(RobolectricTestRunner.class)
public class ComponentTest {
	/**
	 * Root of the layout built by load. It stays null until a test calls load.
	 */
	Component ui;
	/**
	 * Names of the widgets that reached module's listener, in order. The asserts compare its
	 * toString, so order and duplicates count.
	 */
	final ArrayList<String> fired = new ArrayList<String>();
	final Module module = new Module() {
		@Override
		public void onUITouchEvent(Component widget, MotionEvent event) {
			fired.add(widget.getName());
		}
	};

	@After
	public void tearDown() throws Exception {
		GameHost.close();
	}

	/**
	 * Launches first, because the layout file and its texture atlases are read from the running
	 * game's resources.
	 */
	void load(String layout) throws Exception {
		GameHost.launch();
		GameHost.run(() -> {
			ui = Component.load(ResourceManager.getFile(layout));
			ui.loadAllTextureAtlas(true);
			ui.init();
		});
	}

	/** A down on widget from, then an up on widget to, given to target. */
	void press(Component target, String from, String to) {
		// The points are one pixel inside each widget's top-left corner, so they fall on the
		// widget and not on its edge.
		Component a = ui.getComponent(from), b = ui.getComponent(to);
		target.onTouchEvent(new MotionEvent(MotionEvent.ACTION_DOWN, a.getX() + 1, a.getY() + 1));
		target.onTouchEvent(new MotionEvent(MotionEvent.ACTION_UP, b.getX() + 1, b.getY() + 1));
	}

	@Test
	public void anUpFiresOnlyOverThePressedVisibleWidget() throws Exception {
		load(CocoUIDef.uijson_player_system_json);
		GameHost.run(() -> {
			ui.addUITouchListener(module);
			// The down and the up fall on different buttons, so nothing fires.
			press(ui, "player_system_B1", "player_system_B2");
			assertEquals(0, fired.size());
			// B1OFF lies hidden over B1
			press(ui, "player_system_B1", "player_system_B1");
			assertEquals("[player_system_B1]", fired.toString());
			// After B1 is hidden, the same press must not add a second entry.
			ui.getComponent("player_system_B1").setVisible(false);
			press(ui, "player_system_B1", "player_system_B1");
			// a hidden panel hides what it holds
			ui.setVisible(false);
			press(ui, "player_system_B2", "player_system_B2");
			// Still one entry: the first B1 press.
			assertEquals(1, fired.size());
		});
	}

	@Test
	public void aWidgetsListenersAndThoseOfItsHoldersHearItOnce() throws Exception {
		load(CocoUIDef.uijson_tanchu_Subpages2_json);
		GameHost.run(() -> {
			Component button = ui.getComponent("tanchuS2_MisButton1");
			ui.addUITouchListener(module);
			// Both the root and the button have the same listener. fired shows whether the touch
			// was reported once or twice.
			button.addUITouchListener(module);
			// the marker on the button takes no touch: the button does
			press(button, "tanchuS2_Mis1", "tanchuS2_Mis1");
			// A single entry, named for the button and not for the marker, shows the touch went to
			// the button.
			assertEquals("[tanchuS2_MisButton1]", fired.toString());
			MotionEvent down = new MotionEvent(MotionEvent.ACTION_DOWN, button.getX() + 1, button.getY() + 1);
			button.onTouchEvent(down);
			assertSame(down, ((CCButton) button).getDownEvent());
			// a touch let go of (dragged away) fires nothing
			((CCButton) button).setPressing(false);
			button.onTouchEvent(new MotionEvent(MotionEvent.ACTION_UP, button.getX() + 1, button.getY() + 1));
			assertEquals(1, fired.size());
			// The up event also drops the stored down event, even though it fired nothing.
			assertNull(((CCButton) button).getDownEvent());
		});
	}

	@Test
	public void aNumberKeepsItsAlignedEdge() throws Exception {
		load(CocoUIDef.uijson_Package5_json);
		GameHost.run(() -> {
			CCLabelAtlas label = (CCLabelAtlas) ui.getComponent("Package5_hour1B");
			// The label starts one cell wide, so its width gives the size of one digit cell.
			float left = label.getX(), cell = label.getWidth();
			label.setNumber("123");
			assertEquals(left, label.getX(), 0);
			assertEquals(3 * cell, label.getWidth(), 0);
			label.setNumber("1", TextBox.HCENTER);
			// The width before was 3 cells, so the center is at left + 1.5 cells. A 1-cell number
			// centered there starts at left + 1.5 − 0.5 = left + cell.
			assertEquals(left + cell, label.getX(), 0);
			label.setNumber("12", TextBox.RIGHT);
			// The right edge was (left + cell) + cell = left + 2 cells. A 2-cell number
			// right-aligned to it starts at left.
			assertEquals(left, label.getX(), 0);
		});
	}
}
