package com.fentera.net.danji;

/**
 * A request the offline server refuses.
 */
public class MDException extends Exception {

	public MDException(String msg) {
		super(msg);
	}
}
