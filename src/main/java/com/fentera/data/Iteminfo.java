package com.fentera.data;

/**
 * An item id and its count.
 */
public class Iteminfo {
	private int itemid;
	private int num;

	public void setItemid(int itemid) {
		this.itemid = itemid;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
