package com.fentera.ui;

import com.net.NetDelegate;
import com.fentera.GameEngine.Module;

/**
 * The stage selector (world map).
 */
public class UI_DaXuanGuan extends Module {
	/** The current screen was opened from the stage selector. */
	public static boolean fromDaxuanguan;
	/** Another popup is open over the stage selector. */
	public static boolean haveotherModule;
	/** The stage the selector opens at. */
	public static int needInterStageID;
	/** The map icons must be rebuilt, e.g. after the mode changed. */
	public static boolean needrestworldMapicon;
	/** A hard-stage data request is still waiting for its answer. */
	public static boolean reqestHardStage;
	/** A normal-stage data request is still waiting for its answer. */
	public static boolean reqestNormalStage;

	public UI_DaXuanGuan() {
	}

	/** challenge opens the selector on the challenge stages. */
	public UI_DaXuanGuan(boolean challenge) {
	}

	/** Requests the stage data; delegate hears the answer. */
	public static void reqestStageData(boolean sync, NetDelegate delegate) {
	}
}
