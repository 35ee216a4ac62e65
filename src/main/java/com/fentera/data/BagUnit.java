package com.fentera.data;

/**
 * One stack of items in the player's bag, such as a fight item with its cooldown.
 */
public class BagUnit {
	private int id;
	private int type;
	private int num;
	private int buyType;
	private int price;
	private int damange;
	/** Cooldown in milliseconds. */
	private int cd;
	/** When the cooldown started, in milliseconds. */
	private long startCD;

	public BagUnit(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setBuyType(int buyType) {
		this.buyType = buyType;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getDamange() {
		return damange;
	}

	public void setDamange(int damange) {
		this.damange = damange;
	}

	public int getCD() {
		return cd;
	}

	public void setCD(int cd) {
		this.cd = cd;
	}

	public long getStartCD() {
		return startCD;
	}

	public void setStartCD(long startCD) {
		this.startCD = startCD;
	}
}
