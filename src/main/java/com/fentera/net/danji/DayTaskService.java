package com.fentera.net.danji;

import com.net.Request;
import com.protocol.ResponseListener;

public class DayTaskService {
	private static DayTaskService instance;
	private static Object lock = new Object();

	public static DayTaskService getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new DayTaskService();
				}
			}
		}
		return instance;
	}

	/**
	 * 完成一次每日任务 type
	 */
	public void doDayTask(ResponseListener listener, Request request, int type) {
	}
}
