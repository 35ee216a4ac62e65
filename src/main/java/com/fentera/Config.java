package com.fentera;

/**
 * Build settings of the Android 360 single-player build. The PAYMETHOD_* slots hold, per operator,
 * the payment channel Payment uses (Payment.PAY_CHANNEL_* values); Payment writes a slot when the
 * billing service reports a channel and reads it back when the service fails.
 */
public class Config {
	/** Channel for China Telecom (operator 1). */
	public static int PAYMETHOD_DIANXIN = 5;
	/** Channel for China Unicom (operator 2). */
	public static int PAYMETHOD_LIANTONG = 3;
	/** Channel for China Mobile (operator 3). */
	public static int PAYMETHOD_YIDONG = 2;
	/** Channel for no or any other operator: Payment.PAY_CHANNEL_UNKNOWN, whose payments fail at once. */
	public static int PAYMETHOD_UNKNOWN = 0;

	/** Channel code sent with billing, statistics and monthly-gift requests. */
	public static String TQM = "360";
	/** Code handed to the reward-key dialog. */
	public static String TeQuanMa = "";

	/** Gift-code input is offered (Platform.isRewardEnable). */
	public static boolean bLibao = true;
	/** Statistics (TalkingData) are collected. */
	public static boolean bTongji = true;
	/** English edition. */
	public static boolean config_en = false;
	public static boolean showFriendsRank = false;

	/** The data is updated from the CDN at the game's start (the packaged data where it cannot be reached). */
	public static boolean updateResFromNet = true;
	/** Folder under the CDN address that holds this build's data. */
	public static String netResDir = "";

	/** The order server's answer on the state of an order (MainActivity.Query). */
	public static String orderQueryURL = "http://social.example:8888/socialaccount/veg2_query_order.jsp";

	/** Account name sent with 360 orders. */
	public static String userName = "";
	/** Same as android:versionCode in the manifest. */
	public static String versionCode = "430";

	/** Set when the China Mobile login returned a user id. */
	public static boolean yiDongBaoyue10 = false;
	/** Set by the China Mobile monthly-gift check. */
	public static boolean isYiDongConsumer = false;

	public static boolean isIos() {
		return false;
	}

	public static boolean ispad() {
		return false;
	}
}
