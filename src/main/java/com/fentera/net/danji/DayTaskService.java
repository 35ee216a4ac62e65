/*
 * Counts the daily tasks done against the offline server's data and answers with the whole list.
 * doDayTask raises one type's count in DanjiData.userData's day-task map, then calls showDayTasks,
 * which wraps each entry as a task in a ListAck and hands it to the listener.
 */
package com.fentera.net.danji;

import com.net.Request;
import com.net.Response;
import com.protocol.ResponseListener;
import com.protocol.request.DayTaskShowListReq;
import com.protocol.response.ack.ListAck;
import com.fentera.ui.task;

import java.util.ArrayList;
import java.util.Map;

public class DayTaskService {
	private static DayTaskService instance;
	private static Object lock = new Object();

	public static DayTaskService getInstance() {
		if (instance == null) {
			// Checked again under the lock so that racing callers create only one instance.
			synchronized (lock) {
				if (instance == null) {
					instance = new DayTaskService();
				}
			}
		}
		return instance;
	}

	/**
	 * 完成一次每日任务 type; the client gets the daily tasks again
	 */
	public void doDayTask(ResponseListener listener, Request request, int type) {
		Map<Integer, Integer> tasks = DanjiData.userData.getDayTasks();
		Integer num = tasks.get(type);
		// A type not yet in the map starts at 1.
		tasks.put(type, num == null ? 1 : num + 1);
		showDayTasks(listener, request);
	}

	/**
	 * 每日任务列表: 今天做过的每种任务和次数
	 */
	public void showDayTasks(ResponseListener listener, Request request) {
		ArrayList<task> list = new ArrayList<task>();
		for (Map.Entry<Integer, Integer> e : DanjiData.userData.getDayTasks().entrySet()) {
			list.add(new task(e.getKey(), e.getValue()));
		}
		Response resp = new Response(DayTaskShowListReq.ID);
		resp.ackBean = new ListAck(DayTaskShowListReq.ID, list);
		resp.setRequest(request);
		listener.handle(resp);
	}
}
