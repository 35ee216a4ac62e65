package com.main;

public class MD5Util {

	/**
	 * @return MD5 of s as hex text
	 */
	public static String getMD5Code(String s) {
		return null;
	}
}
