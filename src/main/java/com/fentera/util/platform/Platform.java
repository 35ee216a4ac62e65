package com.fentera.util.platform;

import com.fentera.GameEngine.GameSave;
import com.fentera.support.ad.ADListener;
import com.fentera.support.pay.DialogListener;
import com.fentera.support.pay.PaymentListener;
import com.fentera.support.reward.RewardListener;
import com.fentera.util.ui.CCEditeText;
import com.fentera.util.ui.handler;

import standin.AdService;

/**
 * What the game asks of the device it runs on. platform is the one in use.
 */
public abstract class Platform {
	public static Platform platform;

	/** 1 on Android. */
	public abstract int getPaltForm();

	public abstract boolean isPriceEnable(String str);

	public abstract void pay(int Priceid, String paycode, int price, PaymentListener listener);

	public abstract void pay(int Priceid, String paycode, PaymentListener listener, String ITEMID);

	/** Pays an order the game server made for the player uid. */
	public void pay(int Priceid, String order, String uid, int price, PaymentListener listener) {
		pay(Priceid, order, price, listener);
	}

	public abstract boolean isRewardEnable();

	public abstract void inputRewardKey(RewardListener listener);

	/** Rows of {item id, count} for a gift pack. */
	public abstract int[][] getPrizeList(String pid);

	/** Records an analytics event with its key/value pairs. */
	public void collectUserData(String eventName, String[] key) {
	}

	public abstract boolean saveGame(GameSave gs);

	public abstract boolean loadGame(GameSave gs);

	/** The name of the game's own save file. */
	public String getSaveDataName() {
		return "data/gamesave";
	}

	public abstract CCEditeText getEditText();

	public abstract handler getHandler();

	public abstract void showVedio(String name);

	public abstract String getClientVersion();

	public abstract boolean isDanji();

	public abstract boolean isShareEnable();

	public abstract boolean vedioEnable();

	/** Shares str (of kind type); a platform without a share service answers cancel. */
	public void share(int type, DialogListener listener, String str) {
		listener.cancel();
	}

	/** Shows an ad of the given type; listener hears when it finishes or is cancelled. */
	public void advertise(int type, ADListener listener) {
		AdService.show(type, listener);
	}

	/** Reissues purchases whose result was lost. */
	public abstract void budan();

	public abstract void isYidongSend(boolean isSend);

	public abstract void getYidong(BaoyueListener listener);
}
