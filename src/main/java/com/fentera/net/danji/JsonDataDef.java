package com.fentera.net.danji;

/**
 * The JSON bodies sent with JsonDataReq: {"type": ..., and the type's fields}.
 */
public class JsonDataDef {

	public static final String TYPE_BUY_LIANOU = "buyLianou";
	public static final String TYPE_USE_PROP = "useProp";

	/** 道具乱舞 */
	public static final int PROP_LUANWU = 3;

	/**
	 * 购买连藕
	 */
	public static String getBuyLianouRequst() {
		return "{\"type\":\"" + TYPE_BUY_LIANOU + "\"}";
	}

	/**
	 * 使用道具乱舞
	 */
	public static String getprop_luanwuRequst() {
		return "{\"type\":\"" + TYPE_USE_PROP + "\",\"id\":" + PROP_LUANWU + "}";
	}
}
