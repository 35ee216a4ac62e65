package com.fentera.net.danji;

/**
 * The offline server's data.
 */
public class DanjiData {

	public static UserData userData;
}
