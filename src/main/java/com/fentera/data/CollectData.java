package com.fentera.data;

import com.fentera.util.platform.Platform;

/**
 * Records play statistics: each method counts one event of its kind (named as the method), given by id.
 */
public class CollectData {

	/** A fight item was used. */
	public static void daojuxiaohaoCollectData(int id) {
		collect("daojuxiaohao", id);
	}

	/** An item was used in a stage. */
	public static void guankadaojuCollectData(int id) {
		collect("guankadaoju", id);
	}

	/** A payment was made. */
	public static void jifeiCollectData(int id) {
		collect("jifei", id);
	}

	/** A tutorial step was reached. */
	public static void xinshouyindaoCollectData(int id) {
		collect("xinshouyindao", id);
	}

	/** A game feature was used. */
	public static void youxigongnengCollectData(int id) {
		collect("youxigongneng", id);
	}

	/** Gems were spent. */
	public static void zuanshixiaohaoCollectData(int id) {
		collect("zuanshixiaohao", id);
	}

	private static void collect(String eventName, int id) {
		Platform.platform.collectUserData(eventName, new String[] { "id", String.valueOf(id) });
	}
}
