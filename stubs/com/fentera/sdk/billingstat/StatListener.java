/*
 * Stand-in for the maker's own SDK (com.fentera.sdk.billingstat): answer of the billing service.
 */
package com.fentera.sdk.billingstat;

public interface StatListener {
	public void payNotify(boolean bSuccess, int payType, int operatorID, String info);
}
