package com.fentera.technology;

/**
 * Result of an HttpConnect request: the reply body, or an error text when isOk is false.
 */
public interface ConnectListener {
	public void notify(boolean isOk, String retStr);
}
