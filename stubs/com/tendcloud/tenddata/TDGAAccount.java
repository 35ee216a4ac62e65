/*
 * Stand-in for the TalkingData game analytics SDK (com.tendcloud.tenddata): the player account. It
 * records the accounts it is given, in order, and the type last set.
 */
package com.tendcloud.tenddata;

import java.util.ArrayList;
import java.util.List;

public class TDGAAccount {
	public static final List<String> accounts = new ArrayList<String>();
	public static AccountType type;

	public enum AccountType {
		ANONYMOUS
	}

	public static TDGAAccount setAccount(String accountId) {
		accounts.add(accountId);
		return new TDGAAccount();
	}

	public void setAccountType(AccountType type) {
		TDGAAccount.type = type;
	}
}
