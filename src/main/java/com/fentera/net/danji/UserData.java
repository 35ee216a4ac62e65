package com.fentera.net.danji;

/**
 * The player's data on the offline server.
 */
public class UserData {

	// getInt indexes
	public static final int int_lv = 0;
	public static final int int_diamond = 1;

	private int[] ints;
	private long[] dayCount;

	public int getInt(int index) {
		return ints[index];
	}

	/**
	 * 每日计数
	 */
	public long[] getDayCount() {
		return dayCount;
	}
}
