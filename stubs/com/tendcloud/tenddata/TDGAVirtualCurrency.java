/*
 * Stand-in for the TalkingData game analytics SDK (com.tendcloud.tenddata): charge records.
 */
package com.tendcloud.tenddata;

public class TDGAVirtualCurrency {
	public static void onChargeRequest(String orderId, String iapId, double currencyAmount,
			String currencyType, double virtualCurrencyAmount, String paymentType) {
	}
}
