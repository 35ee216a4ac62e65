package com.fentera.net.danji;

import com.fentera.net.danji.util.CalendarUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The player's data on the offline server.
 */
public class UserData implements Serializable {
	private static final long serialVersionUID = 1L;

	// getInt indexes
	public static final int int_lv = 0;
	public static final int int_diamond = 1;
	public static final int int_gold = 2;

	/**
	 * updateUserProperty's names, by getInt index
	 */
	static final String[] NAMES = { "lv", "diamond", "gold" };

	private int[] ints = { 1, 0, 0 };

	/**
	 * 5 竞技场重置次数, 7 竞技场攻击次数, 8 上次竞技场战斗的时间
	 */
	private long[] dayCount = new long[9];

	/**
	 * 每日任务完成次数, 按任务类型
	 */
	private HashMap<Integer, Integer> dayTasks = new HashMap<Integer, Integer>();

	/**
	 * The day (yyyyMMdd) the daily counts belong to.
	 */
	private long day;

	public int getInt(int index) {
		return ints[index];
	}

	public void setInt(int index, int value) {
		ints[index] = value;
	}

	/**
	 * 每日计数
	 */
	public long[] getDayCount() {
		newDay();
		return dayCount;
	}

	public HashMap<Integer, Integer> getDayTasks() {
		newDay();
		return dayTasks;
	}

	/**
	 * A new day starts the daily counts again.
	 */
	private void newDay() {
		if (!CalendarUtil.isSameDay(day)) {
			Arrays.fill(dayCount, 0);
			dayTasks.clear();
			day = CalendarUtil.currentData();
		}
	}
}
