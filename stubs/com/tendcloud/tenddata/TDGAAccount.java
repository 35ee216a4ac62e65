/*
 * Stand-in for the TalkingData game analytics SDK (com.tendcloud.tenddata): the player account.
 */
package com.tendcloud.tenddata;

public class TDGAAccount {
	public enum AccountType {
		ANONYMOUS
	}

	public static TDGAAccount setAccount(String accountId) {
		return null;
	}

	public void setAccountType(AccountType type) {
	}
}
