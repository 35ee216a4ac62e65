/*
 * Carries the order id the server returns and reports OrderIdProduceReq's ID, 4, as its command.
 * The id is fixed at construction.
 */
package com.protocol.response.ack;

import com.protocol.AckBean;
import com.protocol.request.OrderIdProduceReq;

public class OrderIdProduceAck extends AckBean {

	private String orderId;

	public OrderIdProduceAck(String orderId) {
		this.orderId = orderId;
	}

	@Override
	public int getCommand() {
		return OrderIdProduceReq.ID;
	}

	public String getOrderId() {
		return orderId;
	}
}
