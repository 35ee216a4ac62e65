package com.fentera.util.lang;

/**
 * Text in the player's language, looked up by key.
 */
public class LangUtil {
	/** Prefix of the keys of client-side text. */
	public static String Client = "";

	public static String getLangString(String key) {
		return null;
	}
}
