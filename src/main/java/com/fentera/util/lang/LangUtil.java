package com.fentera.util.lang;

/**
 * Text in the player's language, looked up by key. This edition keeps its text in the data tables
 * themselves, so a key is its own text.
 */
public class LangUtil {
	/** Prefix of the keys of client-side text. */
	public static String Client = "";

	public static String getLangString(String key) {
		return key;
	}
}
