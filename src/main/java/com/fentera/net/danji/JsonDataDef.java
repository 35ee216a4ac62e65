package com.fentera.net.danji;

/**
 * The JSON bodies sent with JsonDataReq.
 */
public class JsonDataDef {

	/**
	 * 购买连藕
	 */
	public static String getBuyLianouRequst() {
		return null;
	}

	/**
	 * 使用道具乱舞
	 */
	public static String getprop_luanwuRequst() {
		return null;
	}
}
