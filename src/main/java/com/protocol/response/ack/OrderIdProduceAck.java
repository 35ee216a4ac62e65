package com.protocol.response.ack;

import com.protocol.AckBean;

public class OrderIdProduceAck extends AckBean {

	private String orderId;

	@Override
	public int getCommand() {
		return 0;
	}

	public String getOrderId() {
		return orderId;
	}
}
