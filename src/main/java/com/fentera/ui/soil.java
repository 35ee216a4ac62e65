package com.fentera.ui;

/**
 * One farm plot of GameNetData.soilArrayList: its index, whether it is open and its cooldown's end.
 */
public class soil {
	private int id;
	private boolean unlock;
	private long cd;

	public soil(int id, boolean unlock, long cd) {
		this.id = id;
		this.unlock = unlock;
		this.cd = cd;
	}
}
