/*
 * Holds one drop as three ints: the thing's id, a type code from the TYPE_ constants, and a count,
 * of which only the count can change after construction.
 */
package com.fentera.net;

/**
 * One drop: num of the thing id of the given type.
 */
public class DropDto {
	// types
	public static final int TYPE_VEG = -1;
	/**
	 * SpriteManager.hurt adds types 1 and 2 straight to gems and gold.
	 */
	public static final int TYPE_GEM = 1;
	public static final int TYPE_GOLD = 2;
	public static final int TYPE_EQUIP = 4;
	public static final int TYPE_EQUIP_MT = 5;
	public static final int TYPE_JEWEL = 6;
	public static final int TYPE_VEG_MT = 7;
	public static final int TYPE_CONSUME = 9;
	public static final int TYPE_PACKET = 10;
	public static final int TYPE_PROP = 11;

	private int id;
	private int type;
	private int num;

	public DropDto(int id, int type, int num) {
		this.id = id;
		this.type = type;
		this.num = num;
	}

	public int getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
