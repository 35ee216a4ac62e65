/*
 * Stand-in for the maker's own SDK (com.fentera.sdk.servertime): the server time in ms as text, when
 * b_connect is true.
 */
package com.fentera.sdk.servertime;

public interface ConnectListener {
	public void notify(boolean b_connect, String time);
}
