/*
 * Prints debug messages to standard output, one line per call.
 */
package com.fentera.util.libgdx;

/**
 * Debug output.
 */
public class Log {
	public static void debug(String msg) {
		System.out.println(msg);
	}
}
