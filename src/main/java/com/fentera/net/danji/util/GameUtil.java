package com.fentera.net.danji.util;

import com.fentera.data.localData.Data_Load;

public class GameUtil {

	/**
	 * @return the value of the constant id in tbl_constant
	 */
	public static String getConstantValue(String id) {
		return Data_Load.readValueString("data/localData/tbl_constant", id, "v");
	}

	/**
	 * @return the diamond price of the count-th purchase of kind type (0 is the first): entry count
	 *         of the row's "|"-separated price list in tbl_vip_num_price, the last one past its end
	 */
	public static int getVipNumPrice(int type, int count) {
		String[] prices = Data_Load.readValueString("data/localData/tbl_vip_num_price",
				String.valueOf(type), "price").split("\\|");
		return Integer.parseInt(prices[Math.min(count, prices.length - 1)]);
	}
}
