/*
 * Starts a carrier billing purchase for a numeric item ID. pay turns the ID into a three-digit
 * billing code, a price in yuan, a display name and a diamond amount. It can report the charge
 * request to analytics, then hands the code to the billing SDK on the main activity's UI thread.
 * The SDK callback reports success or failure for the order ID to the PaymentListener that was
 * passed in. pay stores the order and listener in fields that the callback reads later, so each
 * call replaces what the previous call left.
 */
package com.fentera.technology;

import android.app.Activity;

import com.fentera.support.pay.PaymentListener;
import com.fentera.veggies4_360.MainActivity;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.unicom.dcLoader.Utils;

public class Payment10010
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
	public final static String PAY_CUSTOM_GOLD_13 = "013";// 巴迪龙专属礼包

	/**
	 * Static, so every instance shares it; the UI-thread task reads it when the task runs rather
	 * than capturing it at call time.
	 */
	public static String customcode = "";
	private PaymentListener paymentListener;
	private Activity activity;
	private String orderID;
	boolean canRepay;

	public Payment10010(Activity activity)
	{
		this.activity = activity;
	}

	public void pay(int payID, String order, PaymentListener listener,
			String otherInfo)
	{
		orderID = order;
		paymentListener = listener;

		double Price = 0;
		String smsname="";
		double Gamegold = 0;
		// Caller IDs do not line up with billing codes: payID 3 uses code 008, payID 8 uses code
		// 003, and payID 200 uses code 013. An ID not listed here leaves customcode at its
		// previous value, with a price of 0 and an empty name.
		switch (payID)
		{

		case 1:
			customcode = PAY_CUSTOM_GOLD_1;	
			Price=5.00;
			smsname="50钻石";
			Gamegold=50;
			canRepay=true;
			break;
		case 2:
			customcode = PAY_CUSTOM_GOLD_2;
			Price=20.00;
			smsname="250钻石";
			Gamegold=250;
			canRepay=true;
			break;
		case 3:
			customcode = PAY_CUSTOM_GOLD_8;
			Price=20.00;
			smsname="畅玩礼包促销";
			Gamegold=0;
			canRepay=false;
			break;
		case 4:
			customcode = PAY_CUSTOM_GOLD_4;
			Price=25.00;
			smsname="钻石月度礼包";
			Gamegold=0;
			canRepay=true;
			break;
		case 5:
			customcode = PAY_CUSTOM_GOLD_5;
			Price=0.10;
			smsname="体验礼包";
			Gamegold=0;
			canRepay=false;
			break;
		case 6:
			customcode = PAY_CUSTOM_GOLD_6;
			Price=1.00;
			smsname="新手礼包";
			Gamegold=0;
			canRepay=false;
			break;
		case 7:
			customcode = PAY_CUSTOM_GOLD_7;
			Price=20.00;
			smsname="新鲜战队礼包";
			Gamegold=0;
			canRepay=true;
			break;
		case 8:
			customcode = PAY_CUSTOM_GOLD_3;
			Price=30.00;
			smsname="畅玩礼包";
			Gamegold=0;
			canRepay=true;
			break;
		case 9:
			customcode = PAY_CUSTOM_GOLD_9;
			Price=5.00;
			smsname="一键进阶";
			Gamegold=0;
			canRepay=true;
			break;
		case 10:
			customcode = PAY_CUSTOM_GOLD_10;
			Price=15.00;
			smsname="一键四星";
			Gamegold=0;
			canRepay=true;
			break;
		case 11:
			customcode = PAY_CUSTOM_GOLD_11;
			Price=15.00;
			smsname="180钻石";
			Gamegold=0;
			canRepay=true;
			break;
		case 12:
			customcode = PAY_CUSTOM_GOLD_12;
			Price=10.00;
			smsname="超值道具礼包";
			Gamegold=0;
			canRepay=true;
			break;
		case 200:
			customcode = PAY_CUSTOM_GOLD_13;
			Price=25.00;
			smsname="巴迪龙专属礼包";
			Gamegold=0;
			canRepay=true;
			break;
		}
		// The analytics request is sent only when Config.bTongji is set. Gamegold is nonzero only
		// for payIDs 1 and 2, which give 50 and 250.
		if (Config.bTongji)
		{
			TDGAVirtualCurrency.onChargeRequest(orderID, smsname, Price, "CNY", Gamegold,
					Payment.payType);
		}
		System.out.println("----------------"+orderID);
		MainActivity.getActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				Utils.getInstances().pay(MainActivity.getActivity(), customcode,
						new Utils.UnipayPayResultListener()
						{
							public void PayResult(String payCode, int flag, int flag2, String error)
							{
								System.out.println("-----arg0:" + payCode+"------arg2:"+flag2+"-----arg3:"+error);
								// Only flag 1 counts as paid; any other flag reports failure for
								// the same order, and flag2 and error are only logged.
								if (flag == 1)
								{
									paymentListener.payNotify(true, orderID);
								} else
								{
									paymentListener.payNotify(false, orderID);
								}
							}
						});
			}
		});

	}
}
