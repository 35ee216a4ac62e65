/*
 * Stand-in for the TalkingData game analytics SDK (com.tendcloud.tenddata): charge records. It records
 * each charge request as "order item amount currency virtual-amount payment-type".
 */
package com.tendcloud.tenddata;

import java.util.ArrayList;
import java.util.List;

public class TDGAVirtualCurrency {
	public static final List<String> charges = new ArrayList<String>();

	public static void onChargeRequest(String orderId, String iapId, double currencyAmount,
			String currencyType, double virtualCurrencyAmount, String paymentType) {
		charges.add(orderId + " " + iapId + " " + currencyAmount + " " + currencyType + " "
				+ virtualCurrencyAmount + " " + paymentType);
	}
}
