/*
 * Throttles ad requests by type. Types 1 to 4 show an ad only on every Nth call, counted
 * separately, with N lower on iOS; types 5 and 6 show on each call, and type 7 on a random half of
 * calls. Nothing happens unless isActive holds. Ad5 is disabled while an ad is requested and
 * re-enabled when the platform reports it finished or cancelled.
 */
package com.fentera.ui;

import com.fentera.Config;
import com.fentera.Teaching.teachData;
import com.fentera.data.GameNetData;
import com.fentera.support.ad.ADListener;
import com.fentera.util.platform.Platform;

import java.util.Date;
import java.util.Random;

public class Ad {
	public static final int AD_1 = 1;
	public static final int AD_2 = 2;
	public static final int AD_3 = 3;
	public static final int AD_4 = 4;
	public static final int AD_5 = 5;
	public static final int AD_6 = 6;
	public static final int AD_7 = 7;

	/**
	 * Call counters are static, shared for the whole process, and reset to 0 each time an ad is
	 * shown.
	 */
	private static int count_1 = 0;
	public static final int AD_1_MAX = Config.isIos() ? 3 : 5;

	private static int count_2 = 0;
	public static final int AD_2_MAX = Config.isIos() ? 3 : 5;

	private static int count_3 = 0;
	public static final int AD_3_MAX = Config.isIos() ? 3 : 5;

	private static int count_4 = 0;
	public static final int AD_4_MAX = Config.isIos() ? 2 : 5;

	public static final int AD_5_MAX = ((Config.config_en) ? 12 : (Config.isIos() ? 10 : 15));

	/**
	 * Index type-1 for types 1 to 4; an entry is true only if the latest call for that type showed
	 * an ad.
	 */
	public static boolean states[] = { false, false, false, false };

	public static boolean hasShow(int type) {
		return false;
	}

	public static void showAd(int type) {
		showAd(type, -1);
	}

	/**
	 * With AD_1_MAX 5, calls one to four only count and the fifth shows an ad and resets the
	 * counter. actid is only passed on to advertise, and unknown types are ignored.
	 */
	public static void showAd(int type, int actid) {
		// While inactive the counters do not advance, so skipped calls do not count toward the
		// next ad.
		if(!isActive()){
			return;
		}
		switch (type) {
		case AD_1:
			states[type - 1] = false;
			count_1++;
			if (count_1 >= AD_1_MAX) {
				count_1 = 0;
				advertise(type, actid);
				states[type - 1] = true;
			}
			break;
		case AD_2:
			states[type - 1] = false;
			count_2++;
			if (count_2 >= AD_2_MAX) {
				count_2 = 0;
				advertise(type, actid);
				states[type - 1] = true;
			}
			break;
		case AD_3:
			states[type - 1] = false;
			count_3++;
			if (count_3 >= AD_3_MAX) {
				count_3 = 0;
				advertise(type, actid);
				states[type - 1] = true;
			}
			break;
		case AD_4:
			states[type - 1] = false;
			count_4++;
			if (count_4 >= AD_4_MAX) {
				count_4 = 0;
				advertise(type, actid);
				states[type - 1] = true;
			}
			break;
		case AD_5:
			advertise(type, actid);
			break;
		case AD_6:
			advertise(type, actid);
			break;
		case AD_7:
			Random r = new Random();
			if (r.nextBoolean())
				advertise(type, actid);
			break;
		default:
			break;
		}
	}

	/**
	 * Requires no active tutorial, a current stage of at least 6 and the nevershowad flag unset.
	 */
	public static boolean isActive() {
		return !teachData.isNowTeach()
				&& GameNetData.getCurStage(false) >= 6 && !GameNetData.nevershowad;
	}

	private static void advertise(int type, int actid) {
		System.out.println(new Date() + "   Platform.platform.advertise id= " + type + " type =" + actid);
		// Ad5 is re-enabled in both finish and cancel, so either callback restores it.
		Ad5.disableAll();
		Platform.platform.advertise(type, new ADListener() {

			@Override
			public void finish(int type) {
				Ad5.enableAll();
			}

			@Override
			public void cancel(int type) {
				Ad5.enableAll();
			}

		});
	}

}
