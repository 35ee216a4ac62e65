package com.fentera.support.pay;

/**
 * Order ids for payments.
 */
public class PayID {
	private static long lastID;

	/** A fresh order id each call: the time in milliseconds, moved on by one when a call repeats it. */
	public static synchronized String getOrderID() {
		long id = System.currentTimeMillis();
		if (id <= lastID) {
			id = lastID + 1;
		}
		lastID = id;
		return String.valueOf(id);
	}
}
