/*
 * Starts a carrier billing purchase through a billing SDK that the constructor initialises with a
 * login callback, which records the user ID. pay maps a numeric item ID to a billing code, price,
 * name and diamond count, can report the charge to analytics, then runs doBilling on the UI
 * thread. The billing callback clears Payment.bPay and notifies the PaymentListener with the
 * stored order ID. A successful purchase of the code-013 gift also posts the user, game, channel
 * and the year-month from getTime to a server.
 */
package com.fentera.technology;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.fentera.support.pay.PaymentListener;
import com.fentera.veggies4_360.MainActivity;
import com.tendcloud.tenddata.TDGAVirtualCurrency;

import java.util.Calendar;

public class Payment10086
{
	public final static String PAY_CUSTOM_GOLD_1 = "001";
	public final static String PAY_CUSTOM_GOLD_2 = "002";
	public final static String PAY_CUSTOM_GOLD_3 = "003";
	public final static String PAY_CUSTOM_GOLD_4 = "004";
	public final static String PAY_CUSTOM_GOLD_5 = "005";
	public final static String PAY_CUSTOM_GOLD_6 = "006";
	public final static String PAY_CUSTOM_GOLD_7 = "007";
	public final static String PAY_CUSTOM_GOLD_8 = "008";// 畅玩礼包促销
	public final static String PAY_CUSTOM_GOLD_9 = "009";// 一键进阶
	public final static String PAY_CUSTOM_GOLD_10 = "010";// 一键四星
	public final static String PAY_CUSTOM_GOLD_11 = "011";// 180钻石
	public final static String PAY_CUSTOM_GOLD_12 = "012";// 超值道具礼包
	public final static String PAY_CUSTOM_GOLD_13 = "013";// 专属礼包
	public final static String PAY_CUSTOM_GOLD_14 = "014";// 巴迪龙专属礼包

	public String customcode = "";
	private PaymentListener paymentListener;
	private Activity activity;
	private String orderID;
	boolean canRepay;
	HttpConnect httpConnect = new HttpConnect();
	public static String connectURL = "http://203.0.113.10:8084/monthlygift/check_monthlyGift.jsp";
	public static String connectURL1 = "http://203.0.113.10:8084/monthlygift/check_monthlyGift_add.jsp";
	/**
	 * Static and empty until the constructor's login callback fills it, so a purchase made before
	 * that callback arrives posts an empty userId.
	 */
	public static String userId = "";

	public Payment10086(Activity activity)
	{
		this.activity = activity;

		// 初始化游戏
		GameInterface.initializeApp(activity, "燃烧的蔬菜4新鲜战队",
				"Example Studio", null, null, new GameInterface.ILoginCallback()
				{

					@Override
					public void onResult(int code, String loginUserId, Object extra)
					{
						System.out.println("arg0==============" + code);
						System.out.println("arg1==============" + loginUserId);
						System.out.println("arg2==============" + extra);
						userId = loginUserId;
						// A null or empty login ID leaves Config.yiDongBaoyue10 as it was; only a
						// non-empty ID sets it true.
						if (userId != null && !userId.equals(""))
						{
							System.out.println("123userId = " + userId);
							Config.yiDongBaoyue10 = true;
						}
					}
				});
	}

	public void pay(int payID, String order, PaymentListener listener,
			String otherInfo)
	{

		orderID = order;
		paymentListener = listener;

		double Price = 0;
		String smsname = "";
		double Gamegold = 0;
		// Same mapping as Payment10010, except that payID 18 exists here with code 013, so payID
		// 200 uses code 014. PayIDs 3, 5 and 6 pass canRepay false to the billing call.
		switch (payID)
		{

		case 1:
			customcode = PAY_CUSTOM_GOLD_1;
			Price = 5.00;
			smsname = "50钻石";
			Gamegold = 50;
			canRepay = true;
			break;
		case 2:
			customcode = PAY_CUSTOM_GOLD_2;
			Price = 20.00;
			smsname = "250钻石";
			Gamegold = 250;
			canRepay = true;
			break;
		case 3:
			customcode = PAY_CUSTOM_GOLD_8;
			Price = 20.00;
			smsname = "畅玩礼包促销";
			Gamegold = 0;
			canRepay = false;
			break;
		case 4:
			customcode = PAY_CUSTOM_GOLD_4;
			Price = 25.00;
			smsname = "钻石月度礼包";
			Gamegold = 0;
			canRepay = true;
			break;
		case 5:
			customcode = PAY_CUSTOM_GOLD_5;
			Price = 0.10;
			smsname = "体验礼包";
			Gamegold = 0;
			canRepay = false;
			break;
		case 6:
			customcode = PAY_CUSTOM_GOLD_6;
			Price = 1.00;
			smsname = "新手礼包";
			Gamegold = 0;
			canRepay = false;
			break;
		case 7:
			customcode = PAY_CUSTOM_GOLD_7;
			Price = 20.00;
			smsname = "新鲜战队礼包";
			Gamegold = 0;
			canRepay = true;
			break;
		case 8:
			customcode = PAY_CUSTOM_GOLD_3;
			Price = 30.00;
			smsname = "畅玩礼包";
			Gamegold = 0;
			canRepay = true;
			break;
		case 9:
			customcode = PAY_CUSTOM_GOLD_9;
			Price = 5.00;
			smsname = "一键进阶";
			Gamegold = 0;
			canRepay = true;
			break;
		case 10:
			customcode = PAY_CUSTOM_GOLD_10;
			Price = 15.00;
			smsname = "一键四星";
			Gamegold = 0;
			canRepay = true;
			break;
		case 11:
			customcode = PAY_CUSTOM_GOLD_11;
			Price = 15.00;
			smsname = "180钻石";
			Gamegold = 0;
			canRepay = true;
			break;
		case 12:
			customcode = PAY_CUSTOM_GOLD_12;
			Price = 10.00;
			smsname = "超值道具礼包";
			Gamegold = 0;
			canRepay = true;
			break;
		case 18:
			customcode = PAY_CUSTOM_GOLD_13;
			Price = 20.00;
			smsname = "专属礼包";
			Gamegold = 0;
			canRepay = true;
			break;
		case 200:
			customcode = PAY_CUSTOM_GOLD_14;
			Price = 25.00;
			smsname = "巴迪龙专属礼包";
			Gamegold = 0;
			canRepay = true;
			break;
		}
		if (Config.bTongji)
		{
			TDGAVirtualCurrency.onChargeRequest(orderID, smsname, Price, "CNY", Gamegold,
					Payment.payType);
		}

		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// canRepay and customcode are read from the fields set by the switch above at the
				// moment this task runs.
				GameInterface.doBilling(activity, true, canRepay, customcode, null,
						new GameInterface.IPayCallback()
						{
							@Override
							public void onResult(int paycode, String transactionId, Object extra)
							{
								// Payment.bPay is cleared on every outcome. Only result 1 notifies
								// success; 2 and any other code notify failure.
								switch (paycode) {
					    		case 1: //支付成功
					    			Payment.bPay = false;
					    			paymentListener.payNotify(true, orderID);
					    			// This comparison matches because the switch assigns
					    			// customcode the constant itself, so only payID 18 reaches the
					    			// server post.
					    			if(customcode == PAY_CUSTOM_GOLD_13){
					    				// Form-encoded body, e.g.
					    				// userId=u1&gameId=192&channelId=<Config.TQM>&date=<year>-3.
					    				// The values are concatenated without URL encoding.
					    				String data = "userId="+userId+"&gameId=192&channelId="+Config.TQM + "&date=" + getTime();
					    				HttpConnect httpConnect = new HttpConnect();
					    				httpConnect.connect(MainActivity.getActivity(),
					    						connectURL1, data,
										new ConnectListener()
										{

											@Override
											public void notify(boolean isOk,
													String retStr)
											{
												// The server reply is only logged; the purchase has
												// already been reported as successful whatever isOk
												// is.
												System.out.println("======================"+isOk +"==info:"+retStr);
											}

										});
					    			}
					    			break;
					    		case 2: //支付失败
					    			Payment.bPay = false;
					    			paymentListener.payNotify(false, orderID);
					    			break;
					    		default:
					    			Payment.bPay = false;
					    			paymentListener.payNotify(false, orderID);
					    			break;
					    		}
							}
						});

			}
		});
	}
	

	/**
	 * Returns the current local year and month joined by a hyphen. Calendar.MONTH is zero-based,
	 * hence the +1, and the month is not zero-padded, so March gives the year followed by -3.
	 */
	public static String getTime()
	{
		long ct = System.currentTimeMillis();
		Calendar mCalendar = Calendar.getInstance();
		mCalendar.setTimeInMillis(ct);
		int mYear = mCalendar.get(Calendar.YEAR);
		int mMonth = mCalendar.get(Calendar.MONTH) + 1;
		return mYear + "-" + mMonth;
	}
}
