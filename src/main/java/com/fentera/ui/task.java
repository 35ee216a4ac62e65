package com.fentera.ui;

/**
 * One task of GameNetData's task and daily task lists: its id and how often it was done.
 */
public class task {
	private int id;
	private int num;

	public task(int id, int num) {
		this.id = id;
		this.num = num;
	}
}
