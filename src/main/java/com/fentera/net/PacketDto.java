package com.fentera.net;

import com.fentera.data.localData.Data_Load;

/**
 * 礼包: opening it gives one drop.
 */
public class PacketDto {

	private int id;

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * One roll of the packet's drop expression in tbl_packet (AwardService.getDrop's form).
	 */
	public DropDto openPacket() {
		return AwardService.getInstance().getDrop(Data_Load.readValueString(
				"data/localData/tbl_packet", String.valueOf(id), "drop"));
	}
}
