package com.fentera.Teaching;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCButton;

import java.util.HashSet;

/**
 * The tutorial. A tutorial runs once; each step waits for a touch that went down on its point (within
 * TOUCH design pixels) or its button, or anywhere when it has neither, then calls teachAction(id,
 * index) on its module. The action moves the tutorial on with next; a step the action does not move
 * on moves on by itself. Past its last step the tutorial ends.
 */
public class teachData {
	static final float TOUCH = 40;
	/** Steps of each tutorial the game starts: {id, steps}. */
	static final int[][] STEPS = { { -11, 3 }, { 0, 8 }, { 2, 4 }, { 10, 3 }, { 12, 2 }, { 13, 3 }, { 15, 4 },
			{ 23, 5 }, { 26, 4 }, { 29, 2 }, { 30, 2 } };

	/** Sounds of the tutorial. */
	public static String[] sound = {};
	/** The tutorial battle lets the base take damage. */
	public static boolean canDemange;

	static final HashSet<Integer> done = new HashSet<Integer>();
	static boolean teaching;
	static int tchid;
	static int index;
	/** The step's point: x, y and the end of its pointer (or the size of its area). */
	static float[] point;
	static CCButton button;
	static float downX;
	static float downY;

	static int steps(int id) {
		for (int i = 0; i < STEPS.length; i++) {
			if (STEPS[i][0] == id) {
				return STEPS[i][1];
			}
		}
		return 0;
	}

	public static void startTeach(Module module, int id) {
		startTeach(module, id, null);
	}

	/** pos: the point of the first step. Does nothing while a tutorial runs or once id has run. */
	public static void startTeach(Module module, int id, float[] pos) {
		if (teaching || done.contains(id) || steps(id) == 0) {
			return;
		}
		teaching = true;
		tchid = id;
		index = 0;
		point = pos;
		button = null;
	}

	public static void next(Module module) {
		go(null, null);
	}

	/** Next step, pointing at x1, y1: an area of size x2, y2 there, or a drag from there to x2, y2. */
	public static void next(Module module, float x1, float y1, float x2, float y2) {
		go(new float[] { x1, y1, x2, y2 }, null);
	}

	/** Next step, pointing at button. */
	public static void next(Module module, CCButton button) {
		go(null, button);
	}

	static void go(float[] p, CCButton b) {
		if (!teaching) {
			return;
		}
		index++;
		point = p;
		button = b;
		if (index >= steps(tchid)) {
			done.add(tchid);
			teaching = false;
		}
	}

	/** A touch of the fight, for the step that waits for it. */
	public static void onTouchEvent(Module module, MotionEvent event) {
		if (!teaching) {
			return;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP && onTarget()) {
			int id = tchid;
			int step = index;
			module.teachAction(id, step);
			if (teaching && tchid == id && index == step) {
				go(null, null);
			}
		}
	}

	static boolean onTarget() {
		if (button != null) {
			return downX >= button.getX() && downX <= button.getX() + button.getWidth() && downY >= button.getY()
					&& downY <= button.getY() + button.getHeight();
		}
		return point == null || Vector2.dst(downX, downY, point[0], point[1]) <= TOUCH * GameConfig.f_zoom;
	}

	/** Shows where the step waits for its touch. */
	public static void paint() {
		if (!teaching || (point == null && button == null)) {
			return;
		}
		TextureAtlas.AtlasRegion hand = ResourceManager.getAtlasRegion("fight/teach.png");
		float x = button != null ? button.getX() + button.getWidth() / 2 : point[0];
		float y = button != null ? button.getY() + button.getHeight() / 2 : point[1];
		DrawUtil.draw(hand, x - hand.getRegionWidth() / 2f, y - hand.getRegionHeight() / 2f, 0, 0, 1, 1, 0, false, false);
	}

	/** Ends the tutorial going on, if any. */
	public static void endTch() {
		teaching = false;
		point = null;
		button = null;
		canDemange = false;
	}

	/** Tutorial id is going on. */
	public static boolean haveTCH(int id) {
		return teaching && tchid == id;
	}

	public static boolean isNowTeach() {
		return teaching;
	}

	public static boolean isTeachEnd() {
		return !teaching;
	}

	public static int getTchid() {
		return tchid;
	}

	public static int getnowTchIndex() {
		return index;
	}
}
