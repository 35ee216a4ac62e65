/*
 * Picks a billing channel at startup and routes each purchase to the matching per-channel payment
 * object. The constructor registers a StatListener with SocoConnect, and its callback fixes
 * payChannel and posts it to initPayHandler. That handler builds the channel's payment object plus
 * a Payment360. pay accepts one purchase at a time, guarded by the static bPay flag, and picks the
 * target from payChannel and the item id. Results pass through a wrapper listener that clears bPay
 * before reaching the caller. The channel objects, payChannel and bPay are static, so every
 * Payment instance shares them.
 */
package com.fentera.technology;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fentera.sdk.billingstat.SocoConnect;
import com.fentera.sdk.billingstat.StatListener;
import com.fentera.support.pay.PaymentListener;
import com.fentera.veggies4_360.MainActivity;

public class Payment {
	public static Payment10000 aiyouxi;
	public static Payment10010 liantong;
	public static Payment10086 yidongG;
	public Payment360 payment360;

	public PaymentListener paymentListener;
	/**
	 * True while a purchase is running, and pay ignores calls while it is set. It is cleared by
	 * the wrapper listener in pay, by pay's default branch, and directly by the Payment10000
	 * callbacks.
	 */
	public static boolean bPay;
	private int payID;
	public static String orderID;
	public static String payType = Payment.PAY_TYPE_NONE;
	/**
	 * Stays 0 until the SocoConnect callback runs; a pay call before that falls to the default
	 * branch and fails at once.
	 */
	public static int payChannel = Payment.PAY_CHANNEL_UNKNOWN;

	public static final String PAY_TYPE_MM = "MM支付";
	public static final String PAY_TYPE_UC = "UC支付";
	public static final String PAY_TYPE_360 = "360支付";
	public static final String PAY_TYPE_anzhi = "安智支付";
	public static final String PAY_TYPE_4399 = "4399支付";
	public static final String PAY_TYPE_189 = "天翼支付";
	public static final String PAY_TYPE_10000 = "爱游戏支付";
	public static final String PAY_TYPE_10010 = "联通支付";
	public static final String PAY_TYPE_10086 = "g+支付";
	public static final String PAY_TYPE_ALIPAY = "支付宝支付";
	public static final String PAY_TYPE_OTHER = "第三方支付";
	public static final String PAY_TYPE_aiother = "爱游戏第三方支付";
	public static final String PAY_TYPE_baidu = "百度支付";
	public static final String PAY_TYPE_weixin = "微信支付";
	public static final String PAY_TYPE_NONE = "无法支付";
	public static final String PAY_TYPE_weizhi = "未知支付";
	public static final String PAY_TYPE_vivo = "vivo支付";
	public static final String PAY_TYPE_oppo = "oppo支付";
	public static final String PAY_TYPE_mi = "小米支付";

	public static final int PAY_CHANNEL_UNKNOWN = 0;
	public static final int PAY_CHANNEL_10086 = 2;
	public static final int PAY_CHANNEL_10010 = 3;
	public static final int PAY_CHANNEL_10000 = 5;

	private static String NET_YIDONG = "1";
	private static String NET_LIANTONG = "2";
	private static String NET_DIANXIN = "3";

	public static boolean HasInit = false;

	private int num;
	public static boolean canMsg=false;

	/**
	 * A Handler made with no looper argument runs on the thread that created this Payment, so the
	 * payment objects are built there, whatever thread SocoConnect calls back on.
	 */
	public Handler initPayHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Each known channel builds its own object and a Payment360 as well, because pay sends
			// some item ids to payment360 on every channel.
			case PAY_CHANNEL_10086:
				payType = PAY_TYPE_10086;
				yidongG = new Payment10086(activity);
				payment360 = new Payment360(activity);
				break;
			case PAY_CHANNEL_10010:
				payType = PAY_TYPE_10010;
				liantong = new Payment10010(activity);
				payment360 = new Payment360(activity);
				break;
			case PAY_CHANNEL_10000:
				payType = PAY_TYPE_10000;
				aiyouxi = new Payment10000(activity);
				payment360 = new Payment360(activity);
				break;
			// On channel 9 the carrier object is chosen by the IMSI prefix. A null or unmatched
			// IMSI builds no carrier object, only payment360.
			case 9:
				String imsi = MainActivity.telManager.getSubscriberId();
				if (imsi != null) {
					if (imsi.startsWith("46000")
							|| imsi.startsWith("46002")
							|| imsi.startsWith("46007")
							|| imsi.startsWith("46020")) {
						yidongG = new Payment10086(activity);
					} else if (imsi.startsWith("46001")
							|| imsi.startsWith("46006")) {
						liantong = new Payment10010(activity);
					} else if (imsi.startsWith("46003")
							|| imsi.startsWith("46005")
							|| imsi.startsWith("46011")) {
						aiyouxi = new Payment10000(activity);
					}
				}
				payment360 = new Payment360(activity);
				break;
			default:
				break;
			}
		}
	};
	private Handler toastHandler = new Handler() {
		public void handleMessage(Message m) {
			Toast.makeText(MainActivity.getActivity(), (String) m.obj,
					Toast.LENGTH_SHORT).show();
		}
	};

	Activity activity;

	public Payment(Activity activity) {
		this.activity = activity;
		bPay = false;
		// On success the reported channel is stored in the Config slot for the operator id. On
		// failure the value already in that slot is used. For example, a failure with operatorID 2
		// sets payChannel to Config.PAYMETHOD_LIANTONG.
		SocoConnect.init(activity, "192", Config.TQM, new StatListener() {
			public void payNotify(boolean bSuccess,int channel, int operatorID, String info) {
				if(bSuccess){
					payChannel = channel;
					switch (operatorID) {
					case 1:
						Config.PAYMETHOD_DIANXIN = payChannel;
						break;
					case 2:
						Config.PAYMETHOD_LIANTONG = payChannel;
						break;
					case 3:
						Config.PAYMETHOD_YIDONG = payChannel;
						break;
					default:
						Config.PAYMETHOD_UNKNOWN = payChannel;
						break;
					}
				}else{
					switch (operatorID) {
					case 1:
						payChannel = Config.PAYMETHOD_DIANXIN;
						break;
					case 2:
						payChannel = Config.PAYMETHOD_LIANTONG;
						break;
					case 3:
						payChannel = Config.PAYMETHOD_YIDONG;
						break;
					default:
						payChannel = Config.PAYMETHOD_UNKNOWN;
						break;
					}
				}
				// The channel number becomes the message's what, so a channel with no case in
				// initPayHandler builds nothing.
				initPayHandler.sendEmptyMessage(payChannel);
			}
		});
	}
	private SharedPreferences sp;
	
	private void initPayMethod(){
		sp = activity.getSharedPreferences("SOCO_TECH_PAY", 0);
		Config.PAYMETHOD_UNKNOWN = sp.getInt("PAYMETHOD_UNKNOWN", Config.PAYMETHOD_UNKNOWN);
		Config.PAYMETHOD_YIDONG = sp.getInt("PAYMETHOD_YIDONG", Config.PAYMETHOD_YIDONG);
		Config.PAYMETHOD_LIANTONG = sp.getInt("PAYMETHOD_LIANTONG", Config.PAYMETHOD_LIANTONG);
		Config.PAYMETHOD_DIANXIN = sp.getInt("PAYMETHOD_DIANXIN", Config.PAYMETHOD_DIANXIN);
	}
	private void savePayMethod(){
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("PAYMETHOD_UNKNOWN", Config.PAYMETHOD_UNKNOWN);
		editor.putInt("PAYMETHOD_YIDONG", Config.PAYMETHOD_YIDONG);
		editor.putInt("PAYMETHOD_LIANTONG", Config.PAYMETHOD_LIANTONG);
		editor.putInt("PAYMETHOD_DIANXIN", Config.PAYMETHOD_DIANXIN);
		editor.commit();
	}
	public void pay(int id, String order, PaymentListener listener,
			String otherInfo) {
		// A call made while bPay is true returns without ever calling the listener.
		if (!bPay) {
			paymentListener = listener;
			orderID = order;
			payID = id;
			bPay = true;
			// Clears bPay first, then forwards the static orderID rather than the order value the
			// channel object reports.
			PaymentListener pl = new PaymentListener() {
				public void payNotify(boolean bSuccess, String order) {
					bPay = false;
					paymentListener.payNotify(bSuccess, orderID);
				}
			};
			switch (payChannel) {
			case PAY_CHANNEL_10086:
				// On this channel, ids 13 to 17 and 200 go to payment360 but only when the network
				// is up. Without a network the purchase fails at once through pl. Every other id
				// goes to the carrier's own object.
				if (id == 13 || id == 14 || id == 15 || id == 16 || id == 17
						|| id == 200)
				{
					if (MainActivity.getActivity().isNetworkAvailable(activity)) {
						payType = PAY_TYPE_360;
						payment360.pay(id, orderID, pl, otherInfo);
					} else {
						showPrompt("支付失败");
						pl.payNotify(false, order);
					}
				} else {
					
					yidongG.pay(id, orderID, pl, otherInfo);
				}
				break;
			case PAY_CHANNEL_10010:
				if (id == 13 || id == 14 || id == 15 || id == 16 || id == 17
						|| id == 200)
				{
					if (MainActivity.getActivity().isNetworkAvailable(activity)) {
						payType = PAY_TYPE_360;
						payment360.pay(id, orderID, pl, otherInfo);
					} else {
						showPrompt("支付失败");
						pl.payNotify(false, order);
					}
				} else {
					
					liantong.pay(id, orderID, pl, otherInfo);
				}

				break;
			case PAY_CHANNEL_10000:
				// Id 200 is missing from this list, unlike on the other two channels, so here it
				// goes to aiyouxi, which maps it to its own item.
				if (id == 13 || id == 14 || id == 15 || id == 16 || id == 17)
				{
					if (MainActivity.getActivity().isNetworkAvailable(activity)) {
						payType = PAY_TYPE_360;
						payment360.pay(id, orderID, pl, otherInfo);
					} else {
						showPrompt("支付失败");
						pl.payNotify(false, order);
					}
				} else {
					
					aiyouxi.pay(id, orderID, pl, otherInfo);
				}
				break;

			case 9:// 特殊的情况
			{
				// Only ids 5 and 18 use the carrier object. The prefixes checked here are the same
				// ones initPayHandler used, so the object it built is the one called.
				if (id == 5 || id == 18) {
					String imsi = MainActivity.telManager.getSubscriberId();
					if (imsi != null) {
						if (imsi.startsWith("46000")
								|| imsi.startsWith("46002")
								|| imsi.startsWith("46007")
								|| imsi.startsWith("46020")) {
							yidongG.pay(id, orderID, pl, otherInfo);
						} else if (imsi.startsWith("46001")
								|| imsi.startsWith("46006")) {
							liantong.pay(id, orderID, pl, otherInfo);
						} else if (imsi.startsWith("46003")
								|| imsi.startsWith("46005")
								|| imsi.startsWith("46011")) {
							aiyouxi.pay(id, orderID, pl, otherInfo);
						}
					} else {
						showPrompt("支付失败");
						pl.payNotify(false, order);
					}
				} else {

					// Every other id on channel 9 goes to payment360, with no network check first.
					payment360.pay(id, orderID, pl, otherInfo);
				}
			}
				break;

			default:
				// Any other channel, including the initial 0, shows a failure toast and reports
				// false through pl.
				canMsg = false;
				bPay = false;
				showPrompt("支付失败");
				pl.payNotify(false, order);
				break;
			}
		}
	}

	/**
	 * The text is posted to toastHandler so the Toast is shown on that handler's thread, whatever
	 * thread calls showPrompt.
	 */
	private void showPrompt(String str) {
		Message msg = new Message();
		msg.obj = str;
		toastHandler.sendMessage(msg);
	}
}
