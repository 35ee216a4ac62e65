/*
 * Drives GameManager's module stack on the running game through GameHost, using Counted modules
 * that tally each callback. One test checks that a module pushed with forbidModule takes input and
 * runs while the module below only paints, and that forbidModule(null) and then ChangeModule(null)
 * release modules in turn. The other test checks that ResetToRunModule releases everything else.
 * Every stack change goes through GameHost.run, so it happens on the game's thread.
 */
package com.fentera.GameEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fentera.GameHost;
import com.fentera.ui.UI_MainMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The module stack's rules, on the running game.
 */
@RunWith(RobolectricTestRunner.class)
public class GameManagerTest {

	/** Counts what the stack does to it. */
	static class Counted extends Module {
		/**
		 * Each counter goes up once per call of its callback; lastY and tapY keep the y of the
		 * latest touch event and the latest tap.
		 */
		int initialized, runs, paints, touches, released, taps;
		float lastY, tapY;

		@Override
		public boolean initialize() {
			initialized++;
			return true;
		}

		@Override
		public void run() {
			runs++;
		}

		@Override
		public void paint() {
			paints++;
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			touches++;
			lastY = event.getY();
		}

		@Override
		public boolean tap(float x, float y, int count, int button) {
			taps++;
			tapY = y;
			return true;
		}

		@Override
		public void release() {
			released++;
		}
	}

	@Before
	public void setUp() throws Exception {
		GameHost.launch();
	}

	@After
	public void tearDown() throws Exception {
		GameHost.close();
	}

	@Test
	public void forbiddenModuleOnlyPaintsAndClosingReturnsToTheOneBelow() throws Exception {
		final Counted below = new Counted();
		final Counted top = new Counted();
		GameHost.run(new Runnable() {
			public void run() {
				GameManager.forbidModule(below);
				GameManager.forbidModule(top);
			}
		});
		// Pushing top ran its initialize exactly once.
		assertEquals(1, top.initialized);
		// Snapshots taken after both pushes: from here on, below must not run while top sits over
		// it.
		int runsBelow = below.runs;
		int paintsBelow = below.paints;
		GameHost.frames(3);
		GameHost.tap(10, 30);
		assertEquals(runsBelow, below.runs);
		// Three more frames give below at least three more paints, so a covered module still
		// paints each frame.
		assertTrue(below.paints >= paintsBelow + 3);
		assertEquals(0, below.touches);
		// a down and an up, in y-up space, and the gesture detector's tap
		assertEquals(2, top.touches);
		assertEquals(30, top.lastY, 0);
		assertEquals(1, top.taps);
		assertEquals(30, top.tapY, 0);
		assertEquals(0, below.taps);
		// top ran on each of the three frames.
		assertTrue(top.runs >= 3);

		GameHost.run(new Runnable() {
			public void run() {
				// forbidModule(null) closes the top module. top is released once, and below is on
				// top again and resumes running.
				GameManager.forbidModule(null);
			}
		});
		assertEquals(1, top.released);
		assertSame(below, GameManager.getTopModule());
		GameHost.frames(2);
		assertTrue(below.runs > runsBelow);

		GameHost.run(new Runnable() {
			public void run() {
				// ChangeModule(null) releases below and leaves UI_MainMenu on top.
				GameManager.ChangeModule(null);
			}
		});
		assertEquals(1, below.released);
		assertTrue(GameManager.getTopModule() instanceof UI_MainMenu);
	}

	@Test
	public void resetToRunModuleReleasesAll() throws Exception {
		// forbidModule and then popUpModule put two modules on the stack over the menu.
		// ResetToRunModule(only) must release both and leave a stack holding only that one module.
		final Counted first = new Counted();
		final Counted second = new Counted();
		final Counted only = new Counted();
		GameHost.run(new Runnable() {
			public void run() {
				GameManager.forbidModule(first);
				GameManager.popUpModule(second);
				GameManager.ResetToRunModule(only);
			}
		});
		assertEquals(1, first.released);
		assertEquals(1, second.released);
		assertEquals(1, GameManager.getModules().size());
		assertSame(only, GameManager.getTopModule());
	}
}
