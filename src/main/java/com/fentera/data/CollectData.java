package com.fentera.data;

/**
 * Records play statistics: each method counts one event of its kind, given by id.
 */
public class CollectData {

	/** A fight item was used. */
	public static void daojuxiaohaoCollectData(int id) {
	}

	/** An item was used in a stage. */
	public static void guankadaojuCollectData(int id) {
	}

	/** A payment was made. */
	public static void jifeiCollectData(int id) {
	}

	/** A tutorial step was reached. */
	public static void xinshouyindaoCollectData(int id) {
	}

	/** A game feature was used. */
	public static void youxigongnengCollectData(int id) {
	}

	/** Gems were spent. */
	public static void zuanshixiaohaoCollectData(int id) {
	}
}
