package com.protocol.response.ack;

import com.protocol.AckBean;

import java.util.ArrayList;

/**
 * A list the server sends: the answer to a list request (command is the request's ID), or a push of
 * changed items or vegetables.
 */
public class ListAck extends AckBean {
	/** 推送: 物品的新数量 (DropDto) */
	public static final int ITEM_CHANGE = 9;
	/** 推送: 蔬菜的新数据 (DanjiData.Veg) */
	public static final int VEG_CHANGE = 10;

	private int command;
	private ArrayList<?> list;

	public ListAck(int command, ArrayList<?> list) {
		this.command = command;
		this.list = list;
	}

	@Override
	public int getCommand() {
		return command;
	}

	public ArrayList<?> getList() {
		return list;
	}
}
