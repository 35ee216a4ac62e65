/*
 * Stand-in for the maker's own SDK (com.fentera.sdk): result of the reward/VIP-code check.
 */
package com.fentera.sdk;

public interface RegistListener {
	public void notify(boolean success, String msg, String errCode, String errMsg);
}
