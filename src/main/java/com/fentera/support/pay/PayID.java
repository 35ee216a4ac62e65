package com.fentera.support.pay;

/**
 * Order ids for payments.
 */
public class PayID {
	public static String getOrderID() {
		return null;
	}
}
