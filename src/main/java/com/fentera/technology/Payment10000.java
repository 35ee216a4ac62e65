/*
 * Makes one purchase through the EgamePay SDK. The constructor initialises EgamePay with the
 * activity, so it must run before pay. pay turns the item id into a tool alias, a price and an
 * item name, and may report the charge request through TDGAVirtualCurrency. It then starts
 * EgamePay.pay on the UI thread. The listener is answered later from the SDK's success, failure or
 * cancel callback.
 */
package com.fentera.technology;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.fentera.support.pay.PaymentListener;
import com.fentera.veggies4_360.MainActivity;
import com.tendcloud.tenddata.TDGAVirtualCurrency;

import java.util.HashMap;
import java.util.Map;

/**
 * 爱游戏支付
 */

public class Payment10000 {
	private Activity activity;
	private PaymentListener paymentListener;
	private String orderID;

	public static String SMSorderID;
	/**
	 * This is an instance field kept between calls, so an id with no case in pay reuses the
	 * previous call's alias, and the same holds for Price.
	 */
	public String customcode = "";
	public static String scId; // 计费代码

	public static final String PAY_CUSTOM_GOLD_1 = "TOOL1";
	public static final String PAY_CUSTOM_GOLD_2 = "TOOL2";
	public static final String PAY_CUSTOM_GOLD_3 = "TOOL3";
	public static final String PAY_CUSTOM_GOLD_4 = "TOOL4";
	public static final String PAY_CUSTOM_GOLD_5 = "TOOL5";
	public static final String PAY_CUSTOM_GOLD_6 = "TOOL6";
	public static final String PAY_CUSTOM_GOLD_7 = "TOOL7";
	public static final String PAY_CUSTOM_GOLD_8 = "TOOL8";
	public static final String PAY_CUSTOM_GOLD_9 = "TOOL9";
	public static final String PAY_CUSTOM_GOLD_10 = "TOOL10";
	public static final String PAY_CUSTOM_GOLD_11 = "TOOL11";
	public static final String PAY_CUSTOM_GOLD_12 = "TOOL12";
	public static final String PAY_CUSTOM_GOLD_13 = "TOOL13";

	boolean temp_scl_btn;
	/**
	 * The amount is reported as CNY in the charge request.
	 */
	double Price = 0;

	public Payment10000(Activity activity) {
		this.activity = activity;
		EgamePay.init(activity);
	}

	public void pay(int id, String order, PaymentListener listener,
			String otherInfo) {
		orderID = order;
		// scId comes from otherInfo, but ids 5 and 6 overwrite it with fixed codes.
		scId = otherInfo;
		paymentListener = listener;
		String smsname = "";
		// Only ids 1 and 2 set a currency amount (50 and 250), so all other ids report 0.
		double Gamegold = 0;
		switch (id) {
		case 1:
			customcode = PAY_CUSTOM_GOLD_1;
			Price = 5;
			smsname = "50钻石";
			Gamegold = 50;
			break;

		case 2:
			customcode = PAY_CUSTOM_GOLD_2;
			Price = 20;
			smsname = "250钻石";
			Gamegold = 250;
			break;

		case 3:
			// The alias number does not always match the id: id 3 sends TOOL8 and id 8 sends
			// TOOL3.
			customcode = PAY_CUSTOM_GOLD_8;
			Price = 20;
			smsname = "畅玩礼包促销";
			break;

		case 4:
			customcode = PAY_CUSTOM_GOLD_4;
			Price = 25;
            smsname = "钻石月度礼包";
			break;

		case 5:
			customcode = PAY_CUSTOM_GOLD_5;
			Price = 0.1;
		    smsname = "体验礼包";
			scId = "1002";
			break;

		case 6:
			customcode = PAY_CUSTOM_GOLD_6;
			Price = 1;
		    smsname = "新手礼包";
			scId = "1001";
			break;

		case 7:
			customcode = PAY_CUSTOM_GOLD_7;
			Price = 20;
            smsname = "新鲜战队礼包";
			break;

		case 8:
			customcode = PAY_CUSTOM_GOLD_3;
			Price = 30;
            smsname = "畅玩礼包";
			break;

		case 9:
			customcode = PAY_CUSTOM_GOLD_9;
			Price = 5;
            smsname = "一键进阶";
			break;

		case 10:
			customcode = PAY_CUSTOM_GOLD_10;
			Price = 15;
            smsname = "一键四星";
			break;

		case 11:
			customcode = PAY_CUSTOM_GOLD_11;
			Price = 15;
            smsname = "180钻石";
			break;

		case 12:
			customcode = PAY_CUSTOM_GOLD_12;
			Price = 10;
            smsname = "超值道具礼包";
			break;

		case 200:
			customcode = PAY_CUSTOM_GOLD_13;
			Price = 25;
            smsname = "巴迪龙专属礼包";
			break;
		}

		// The request is reported only when Config.bTongji is set. The channel label is
		// Payment.payType, the static label Payment chose.
		if (Config.bTongji)
			TDGAVirtualCurrency.onChargeRequest(
					orderID, // 订单号
					smsname, // 充值类型
					Price, // 充值金额
					"CNY", // 货币类型
					Gamegold, // 虚拟币数量
					Payment.payType); // 充值渠道

		final HashMap<String, String> payParams = new HashMap<String, String>();
		// The SDK gets only the tool alias; the price and name are used just for the report above.
		payParams.put("toolsAlias", customcode);

		// pay returns before the purchase ends, and the result comes later through one of the
		// three callbacks below.
		activity.runOnUiThread(new Runnable() {

			public void run() {
				EgamePay.pay(activity, payParams, new EgamePayListener() {
					@Override
					public void paySuccess(Map<String, String> params) {
						// Each callback clears Payment.bPay and reports the stored orderID, with
						// true only on success.
						Payment.bPay = false;
						paymentListener.payNotify(true, orderID);
					}

					@Override
					public void payFailed(Map<String, String> params,
							int errorCode) {
						System.out.println("---------------arg1:" + errorCode);
						paymentListener.payNotify(false, orderID);
						Payment.bPay = false;

					}

					@Override
					public void payCancel(Map<String, String> params) {
						paymentListener.payNotify(false, orderID);
						Payment.bPay = false;
					}
				});
			}

		});
	}

	private void showPrompt(String str) {
		Message msg = new Message();
		msg.obj = str;
		toastHandler.sendMessage(msg);
	}

	private Handler toastHandler = new Handler() {
		public void handleMessage(Message m) {
			Toast.makeText(MainActivity.getActivity(), (String) m.obj,
					Toast.LENGTH_SHORT).show();
		}
	};
}
