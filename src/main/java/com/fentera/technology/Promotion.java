/*
 * Works out, from a clock corrected by the server's time, whether one of two fixed promotion
 * windows or one of two gonggao windows is open now, and whether a typed daily offer has already
 * been used today. refresh must run first: it opens the "promotion" preferences and asks
 * SocoServerTime for the time. On success it stores the server-minus-device offset as "checkTime".
 * Until its callback parses a time, bConnect stays false and every query returns its "off" value.
 * Each query adds the offset to the device clock. dailyDone writes type-and-date keys into
 * "daily", and isPromotion reads them so each type is offered once per day.
 */
package com.fentera.technology;

import android.app.Activity;
import android.content.SharedPreferences;

import com.fentera.sdk.servertime.SocoServerTime;

import java.util.Calendar;

public class Promotion {
	/**
	 * getPromotion returns these: 1 for the first date window (index 0) and 2 for the second.
	 */
	public static final int PROMOTION_NONE = 0;
	public static final int PROMOTION_1 = 1;
	public static final int PROMOTION_2 = 2;

	/**
	 * ITEM_3's value 2 is the only type for which setPromotionTime narrows the daily hours.
	 */
	public static final int ITEM_4 = 3;

	public static final int ITEM_2 = 1;

	public static final int ITEM_3 = 2;

	public static final int ITEM_1 = 0;

	/**
	 * getGonggao returns DEFAULT before a successful connect, NONE outside both windows, and 1 or
	 * 2 for window index 0 or 1; INIT is never returned here.
	 */
	public static final int GONGGAO_INIT = -1;

	public static final int GONGGAO_DEFAULT = 0;

	public static final int GONGGAO_NONE = 1;

	public static final int GONGGAO_1 = 2;

	public static final int GONGGAO_2 = 3;

	/**
	 * bConnect becomes true only after a server time string parses as a long; it is not persisted,
	 * so each process needs its own refresh.
	 */
	private static long serverTime = 0;
	private static boolean bConnect;
	/**
	 * Parallel arrays: window i covers [date_start[i], date_end[i]) in epoch millis, end
	 * exclusive.
	 */
	private static long date_start[];
	private static long date_end[];

	private static long gonggao_start[];
	private static long gonggao_end[];

	/**
	 * Hour range [start, end) compared with HOUR_OF_DAY (0 to 23), so 0 to 24 means the whole day.
	 */
	private static int daily_hour_start = 0;
	private static int daily_hour_end = 24;

	private static SharedPreferences sp = null;

	/**
	 * The preferences handle is created once and reused; the result arrives later through the
	 * listener, so queries made before it fire see bConnect false.
	 */
	public static void refresh(Activity act) {
		if (sp == null) {
			sp = act.getSharedPreferences("promotion", 0);
		}
		SocoServerTime.getTime(act, new com.fentera.sdk.servertime.ConnectListener() {
			@Override
			public void notify(boolean b_connect, String time) {

				if (b_connect) {
					try {
						serverTime = Long.parseLong(time);
						bConnect = true;
					} catch (Exception e) {
						bConnect = false;
						return;
					}

					SharedPreferences.Editor editor = sp.edit();
					// For example, a server time of 1,000,500 ms against a device clock of
					// 1,000,000 ms stores 500, which later queries add back.
					editor.putLong("checkTime", serverTime - System.currentTimeMillis());
					editor.commit();

				}else {
					bConnect = false;
				}
			}
		});
	}

	/**
	 * Rebuilt on every call; Calendar months are zero-based, so the second window ends in the
	 * month after it starts (index 5).
	 */
	private static void setPromotionTime() {
		Calendar cal = Calendar.getInstance();
		date_start = new long[2];
		date_end = new long[2];
		cal.set(2014, 4, 1, 0, 0, 0);
		date_start[0] = cal.getTime().getTime();
		cal.set(2014, 4, 5, 0, 0, 0);
		date_end[0] = cal.getTime().getTime();
		cal.set(2014, 4, 31, 0, 0, 0);
		date_start[1] = cal.getTime().getTime();
		cal.set(2014, 5, 3, 0, 0, 0);
		date_end[1] = cal.getTime().getTime();
	}

	/**
	 * Unknown types hit default and keep whatever hour range the previous call left.
	 */
	private static void setPromotionTime(int type) {
		setPromotionTime();
		switch (type) {
		case 0:
		case 1:
		case 3:
			daily_hour_start = 0;
			daily_hour_end = 24;
			break;
		case 2:
			daily_hour_start = 18;
			daily_hour_end = 22;
			break;

		default:
			break;
		}
	}

	public static boolean isPromotion(int type) {
		if (sp == null) {
			return false;
		}
		if (!bConnect) {
			return false;
		}
		setPromotionTime(type);
		long curT = System.currentTimeMillis() + sp.getLong("checkTime", 0);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(curT);
		String month;
		// Pads the one-based month to two digits, so month index 2 becomes "03"; the day is padded
		// the same way below.
		if ((cal.get(Calendar.MONTH) + 1) < 10) {
			month = "0" + (cal.get(Calendar.MONTH) + 1);
		} else {
			month = "" + (cal.get(Calendar.MONTH) + 1);
		}

		String day;
		if (cal.get(Calendar.DATE) < 10) {
			day = "0" + cal.get(Calendar.DATE);
		} else {
			day = "" + cal.get(Calendar.DATE);
		}
		String daily = sp.getString("daily", "");

		for (int i = 0; i < date_start.length; i++) {
			if (curT >= date_start[i] && curT < date_end[i]) {
				int hour = cal.get(Calendar.HOUR_OF_DAY);
				if (hour >= daily_hour_start && hour < daily_hour_end) {
					if (!daily.equals("")) {
						// Key is type, year, MM and DD run together; type 2 with month 6 and day 9
						// gives "2" + year + "0609".
						String dailyKey = "" + type + cal.get(Calendar.YEAR) + month + day;
						// indexOf searches the whole "|"-joined string, so a key is matched
						// anywhere in it.
						if (daily.indexOf(dailyKey) > -1)
							return false;
					}
					return true;
				} else {
					return false;
				}
			}
		}

		return false;
	}

	/**
	 * Uses only the date windows and no hour range or daily record; window index 0 gives
	 * PROMOTION_1 and index 1 gives PROMOTION_2.
	 */
	public static int getPromotion() {
		int sta = PROMOTION_NONE;
		if (sp == null) {
			return sta;
		}
		if (!bConnect) {
			return sta;
		}
		setPromotionTime();
		long curT = System.currentTimeMillis() + sp.getLong("checkTime", 0);
		for (int i = 0; i < date_start.length; i++) {
			if (curT >= date_start[i] && curT < date_end[i]) {
				if (i == 0)
					return PROMOTION_1;
				if (i == 1)
					return PROMOTION_2;
			}
		}

		return sta;
	}

	public static int getGonggao() {
		if (!bConnect) {
			return 0;
		}

		Calendar cal = Calendar.getInstance();
		// The gonggao windows are built once and cached; each starts earlier than the matching
		// promotion window.
		if (gonggao_start == null) {
			gonggao_start = new long[2];
			gonggao_end = new long[2];

			cal.set(2014, 3, 28, 0, 0, 0);
			gonggao_start[0] = cal.getTime().getTime();
			cal.set(2014, 4, 5, 0, 0, 0);
			gonggao_end[0] = cal.getTime().getTime();
			cal.set(2014, 4, 28, 0, 0, 0);
			gonggao_start[1] = cal.getTime().getTime();
			cal.set(2014, 5, 3, 0, 0, 0);
			gonggao_end[1] = cal.getTime().getTime();
		}

		long curT = System.currentTimeMillis() + sp.getLong("checkTime", 0);

		cal.setTimeInMillis(curT);

		int sta = GONGGAO_NONE;
		for (int i = 0; i < gonggao_start.length; i++) {
			if (curT >= gonggao_start[i] && curT < gonggao_end[i]) {

				if (i == 0) {
					sta = GONGGAO_1;
				} else {
					sta = GONGGAO_2;
				}

				return sta;
			}
		}

		return sta;
	}

	/**
	 * Marks today's offer of this type as used; it does nothing before a successful refresh and
	 * skips keys already stored.
	 */
	public static void dailyDone(int type) {
		if (sp == null) {
			return;
		}
		if (!bConnect) {
			return;
		}
		long curT = System.currentTimeMillis() + sp.getLong("checkTime", 0);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(curT);

		String month;
		if ((cal.get(Calendar.MONTH) + 1) < 10) {
			month = "0" + (cal.get(Calendar.MONTH) + 1);
		} else {
			month = "" + (cal.get(Calendar.MONTH) + 1);
		}

		String day;
		if (cal.get(Calendar.DATE) < 10) {
			day = "0" + cal.get(Calendar.DATE);
		} else {
			day = "" + cal.get(Calendar.DATE);
		}
		String dailyKey = "" + type + cal.get(Calendar.YEAR) + month + day;
		String daily = sp.getString("daily", "");
		if (!daily.equals("")) {
			if (daily.indexOf(dailyKey) > -1)
				return;
			// Keys are joined with "|", so the stored value grows as one key per type per day.
			daily += ("|" + dailyKey);
		} else {
			daily = dailyKey;
		}
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("daily", daily);
		editor.commit();
	}
}
