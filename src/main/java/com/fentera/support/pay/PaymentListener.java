package com.fentera.support.pay;

/**
 * Result of a payment for the given order.
 */
public interface PaymentListener {
	public void payNotify(boolean bSuccess, String order);
}
