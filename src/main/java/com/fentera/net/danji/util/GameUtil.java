package com.fentera.net.danji.util;

public class GameUtil {

	/**
	 * @return the value of the constant id in tbl_constant
	 */
	public static String getConstantValue(String id) {
		return null;
	}

	/**
	 * @return the diamond price of the count-th purchase of kind type
	 */
	public static int getVipNumPrice(int type, int count) {
		return 0;
	}
}
