package com.fentera.net;

/**
 * 礼包: opening it gives one drop.
 */
public class PacketDto {

	private int id;

	public void setId(int id) {
		this.id = id;
	}

	public DropDto openPacket() {
		return null;
	}
}
