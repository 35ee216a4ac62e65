package com.fentera.Teaching;

import com.fentera.GameEngine.Module;
import com.fentera.util.ui.CCButton;

/**
 * The tutorial: each step calls teachAction(id, index) on its module.
 */
public class teachData {

	/** Sounds of the tutorial. */
	public static String[] sound;
	/** The tutorial lets the base take damage. */
	public static boolean canDemange;

	public static void startTeach(Module module, int id) {
	}

	/** pos: points the step shows. */
	public static void startTeach(Module module, int id, float[] pos) {
	}

	public static void next(Module module) {
	}

	/** Next step, pointing at an area (x, y, width, height) or a drag (from x1, y1 to x2, y2). */
	public static void next(Module module, float x1, float y1, float x2, float y2) {
	}

	/** Next step, pointing at button. */
	public static void next(Module module, CCButton button) {
	}

	public static void endTch() {
	}

	public static boolean haveTCH(int id) {
		return false;
	}

	public static boolean isNowTeach() {
		return false;
	}

	public static boolean isTeachEnd() {
		return false;
	}

	public static int getTchid() {
		return 0;
	}

	public static int getnowTchIndex() {
		return 0;
	}
}
