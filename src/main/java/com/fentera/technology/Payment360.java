/*
 * Runs an in-app purchase through the Matrix SDK and a game server. pay maps a product id to a
 * price in cents and a name, and refuses the purchase if BuDanData marks its scId as pending.
 * Otherwise it makes sure the user is logged in: doSdkLogin gets an access token,
 * requestQihuUserid turns that token into a user id and name, and then doPay runs. doPay gets an
 * MD5-signed order number from the server, stores it as a pending BuDanData record and opens the
 * SDK pay screen. mPayCallback reports the outcome to the PaymentListener and removes that record.
 * Callbacks read the fields that pay set earlier, so a new pay call made before the previous one
 * finishes overwrites them.
 */
package com.fentera.technology;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;
import com.fentera.budan.BuDanData;
import com.fentera.support.pay.PaymentListener;
import com.fentera.veggies4_360.MainActivity;
import com.tendcloud.tenddata.TDGAVirtualCurrency;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class Payment360{
	private Activity activity;
	private String mAccessToken;
	/**
	 * Sent as notify_uri in every pay bundle built by getPayIntent.
	 */
	String NotifyURL="http://social.example:8888/socialaccount/notifyPayV4_qihu.jsp";
	/**
	 * Queried with the access token; the JSON reply supplies the user's id and name.
	 */
	String url360="https://openapi.360.cn/user/me.json";
	/**
	 * Set true only after a successful login parse and never reset here, so later pay calls skip
	 * login and only refetch the user id when it is empty.
	 */
	private boolean isLogin;
	/**
	 * Static and shared by every instance; filled by optString, so it becomes "" rather than null
	 * when the reply lacks an id.
	 */
	public static String qihu_userid;
	public static String qihu_username;
	/**
	 * Built in the constructor on the constructing thread's looper, so showPrompt can be called
	 * from network or SDK callbacks while the toast still runs on that thread.
	 */
	private Handler toastHandler;//消息提示
	/**
	 * Returns the server order number as the whole response body; doPay uses the body unchanged.
	 */
	String connectURL="http://social.example:8888/socialaccount/veg2_produce_orderId.jsp";
	HttpConnect httpConnect = new HttpConnect();
	/**
	 * Static because the async callbacks in requestQihuUserid and doPay read it after pay has
	 * returned.
	 */
	public static int goods_id;
	public int SMSPrice;//价格（分）
	/**
	 * Server order number from doPay; mPayCallback finds the pending BuDanData record by this
	 * value.
	 */
	public static String order_no;
	public static String goods_order;
	/**
	 * The caller's order id. Every payNotify reports it back, and it is separate from order_no.
	 */
	private String orderID;//订单
	public boolean temp_scl_btn;
	/**
	 * Pending-flag key. It defaults to pay's otherInfo, but products 5 and 6 replace it with fixed
	 * keys.
	 */
	public String scId;
	public String smsname;
	private PaymentListener paymentListener;
	/**
	 * Loads saved pending orders, then registers the SDK callback. Only function code 258, the
	 * code that getSwitchAccountIntent also sets, is handled; any other code is ignored.
	 */
	public Payment360(Activity act) {
		activity = act;
		toastHandler = new Handler(){
			public void handleMessage(Message msg) {
				Toast.makeText(MainActivity.getActivity(), (String)msg.obj, Toast.LENGTH_SHORT).show();
			}
		};
		BuDanData buDanData=new BuDanData();
		// Must run before any pay call, because pay reads BuDanData.map_scl_btn to detect pending
		// purchases.
		buDanData.loadGame();
		Matrix.init(act, new CPCallBackMgr.MatrixCallBack() {
			@Override
			public void execute(Context context, int functionCode, String data) {
				switch (functionCode) {
				case 258:
					Matrix.invokeActivity(MainActivity.getActivity(), getSwitchAccountIntent(false), mAccountSwitchCallback);
				}
			}
		});
	}
	// 切换账号
	private IDispatcherCallback mAccountSwitchCallback =new IDispatcherCallback(){
		// A cancelled switch is ignored. Otherwise the new token replaces mAccessToken and the
		// user id is fetched again, which also leads into doPay. isLogin is left unchanged.
		public void onFinished(String data) {
			if (!isCancelLogin(data)) {
				mAccessToken = parseAccessTokenFromLoginResult(data);
				
				if (!TextUtils.isEmpty(mAccessToken))
					requestQihuUserid();
				else
					showPrompt("获取access_token失败!");
			}
		}
	};

	/**
	 * Expects a result shaped like {"data":{"access_token":...}}. Any parse error or missing key
	 * returns null, which callers treat as failure through TextUtils.isEmpty.
	 */
	private String parseAccessTokenFromLoginResult(String loginRes) {
		String accessToken;
		try {
		    JSONObject jobject = new JSONObject(loginRes);
		    JSONObject joData = jobject.getJSONObject("data");
		    accessToken = joData.getString("access_token");
		} catch (Exception e) {
		    e.printStackTrace();
		    accessToken = null;
		}
		return accessToken;
	}
	
	/**
	 * With no network, failure is reported to the listener synchronously and none of the fields
	 * below are set.
	 */
	public void pay(int id, String order, PaymentListener listener, String otherInfo) {
		orderID = order;
		goods_id = id;
		paymentListener = listener;
		if(!MainActivity.getActivity().isNetworkAvailable(activity)){
			showPrompt("支付失败，请连接网络！");
			listener.payNotify(false, order);
			return;
		}
		smsname="";
		// Only ids 1 and 2 set Gamegold, so the analytics call reports zero virtual currency for
		// every other product.
		double Gamegold = 0;
		scId= otherInfo;
		temp_scl_btn=false;
		// Prices are in cents; for example, id 14 gives 9800, which is 98 CNY, under the name
		// "1580钻石".
		switch (id) {// 正常的产品ID
		case 1:
			SMSPrice = 500;
			smsname="50钻石";
			Gamegold=50;
			break;
		case 2:
			SMSPrice = 2000;
			smsname="250钻石";
			Gamegold=250;
			break;
		case 3:
			SMSPrice = 2000;
			smsname="畅玩礼包促销";
			break;
		case 4:
			SMSPrice = 2500;
			smsname="钻石月度礼包";
			break;
		case 5:
			SMSPrice = 10;
			smsname="体验礼包";
			// Products 5 and 6 ignore otherInfo, so their pending flag always uses the same key
			// whoever calls pay.
			scId = "1002";
			break;
		case 6:
			SMSPrice = 100;
			smsname="新手礼包";
			scId = "1001";
			break;
		case 7:
			SMSPrice = 2000;
			smsname="新鲜战队礼包";
			break;
		case 8:
			SMSPrice = 3000;
			smsname="畅玩礼包";
			break;
		case 9:// 进阶礼包
			SMSPrice = 500;
			smsname="一键进阶";
			break;
		case 10:
			SMSPrice = 1500;
			smsname="一键四星";
			break;
		case 11:
			SMSPrice = 1500;
			smsname="180钻石";
			break;
		case 12:
			SMSPrice = 1000;
			smsname="超值道具礼包";
			break;
		case 13:
			SMSPrice = 5000;
			smsname="666钻石";
			break;
		case 14:
			SMSPrice = 9800;
			smsname="1580钻石";
			break;
		case 15:
			SMSPrice = 18800;
			smsname="3288钻石";
			break;
		case 16:
			SMSPrice = 38800;
			smsname="8888钻石";
			break;
		case 17:
			SMSPrice = 88800;
			smsname="21888钻石";
			break;
		case 200:
			SMSPrice = 2500;
			smsname="巴迪龙专属礼包";
			break;
		}
		// A true flag under scId means an earlier order with that key has not been settled, so
		// this purchase is refused.
		if (BuDanData.map_scl_btn.get(scId) != null&& !BuDanData.map_scl_btn.get(scId).equals("")) {
			temp_scl_btn = BuDanData.map_scl_btn.get(scId).booleanValue();
		}
		if (temp_scl_btn) {
			paymentListener.payNotify(false, orderID);
			showPrompt("该订单还在处理中，请稍后再试！");
		} else {
			// The amount uses integer division of cents; for example, 2500 becomes 25.
			if (Config.bTongji) {
				TDGAVirtualCurrency.onChargeRequest(orderID, smsname,
						SMSPrice / 100, "CNY", Gamegold, Payment.payType);
			}
			// Every path that succeeds ends in doPay: a user not logged in goes through doSdkLogin
			// and then requestQihuUserid, and a logged-in user with no id goes through
			// requestQihuUserid alone.
			if(!isLogin){
				System.out.println("是否登录过："+isLogin);
				doSdkLogin(false);
			}else{
				System.out.println("qihu_userid："+qihu_userid);
				if (qihu_userid == null || qihu_userid.equals("")){
					requestQihuUserid();
				}else{
					doPay(goods_id);
				}
			}
		}
	}

	/**
	 * Sends the token as the request body. On success it stores the id and name and continues to
	 * doPay; on a failed request it clears Payment.bPay and reports failure.
	 */
	public void requestQihuUserid(){
		httpConnect.connect(MainActivity.getActivity(), url360, "access_token="+mAccessToken, new ConnectListener() {	
			@Override
			public void notify(boolean isSuccess, String info) {
				if(isSuccess){
					JSONObject jobject;
					try {
						System.out.println("info:"+info);
						jobject = new JSONObject(info);
						qihu_userid=jobject.optString("id");
						qihu_username=jobject.optString("name");
						doPay(goods_id);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else{
					System.out.println("获取qihu_userid失败");
					Payment.bPay = false;
					paymentListener.payNotify(false, orderID);
				}
			}
		});
	}
	
	/**
	 * The signature text must join the same values, in the same order, as the request fields
	 * below. For example, id 14 at 9800 cents appends userName, "192", TQM, "0141" and "9800.0"
	 * after the salt, because the float cast turns 9800 into "9800.0".
	 */
	public void doPay(int id){
		// 签名 = MD5(盐 + 下单参数)
		String signSource="SIGN_SALT_PLACEHOLDER";
		signSource+=Config.userName + "192"+Config.TQM+"0"+id+"1"+(float)SMSPrice;
		String sign = getMD5Hash(signSource);
		String data="sign="+ sign  
				+ "&uid="+Config.userName
				+ "&gameid=192&channId="+Config.TQM+"&type=0&itemId="+id+"&extra=1&costRMB="+(float)SMSPrice;
		httpConnect.connect(MainActivity.getActivity(), connectURL, data, new ConnectListener() {
			@Override
			public void notify(boolean isSuccess, String info) {
				System.out.println("----------------"+isSuccess+"----------------"+info+",SMSPrice="+SMSPrice);
				if (isSuccess) {
					// The pending record is saved before the pay screen opens, so mPayCallback can
					// find it by order_no.
					order_no=info;
					BuDanData.addBuDan(order_no, goods_id, scId);
					BuDanData buDanData=new BuDanData();
					buDanData.saveGame();
					// The amount goes to the SDK as a cents string; for example, 2500 becomes
					// "2500".
					Intent localIntent = getPayIntent(false, order_no, ""+SMSPrice, smsname, goods_id);
					localIntent.putExtra("function_code", 1025);
					localIntent.putExtra("ui_background_pictrue", "");
					Matrix.invokeActivity(MainActivity.getActivity(), localIntent, mPayCallback);
				}else{
					paymentListener.payNotify(false, orderID);
					Payment.bPay = false;
				}
			}
		});
	}
	
	/**
	 * Hashes the UTF-8 bytes. %032x restores leading zeros that BigInteger drops, so the result
	 * always has 32 hex digits. If MD5 or UTF-8 is unavailable it returns "".
	 */
	public static String getMD5Hash(String pText) {
		String digest = "";
		try {
			byte[] bOfS = pText.getBytes("UTF-8");
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digested_st = md.digest(bOfS);
			digest = String.format("%032x", new BigInteger(1, digested_st));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return digest;
	}
	
	 /**
	  * Clears Payment.bPay first. Every error_code then gets the same record cleanup; only code 0
	  * reports success, and every other code reports failure with orderID.
	  */
	 public IDispatcherCallback mPayCallback = new IDispatcherCallback()
	  {
	    public void onFinished(String data)
	    {
	      Payment.bPay = false;
	      if (TextUtils.isEmpty(data)) {
	        return;
	      }
	      try
	      {
	        JSONObject jsonRes = new JSONObject(data);
	        int ret = jsonRes.optInt("error_code");
	        switch (ret)
	        {
	        // The loop below finds the first record whose id matches order_no. The four lists are
	        // parallel, so the same index is removed from each. A non-empty scl key also has its
	        // pending flag dropped, so pay stops refusing that key. The loop stops after one match
	        // because removal shifts the indices.
	        case -2: 
	    		paymentListener.payNotify(false, orderID);
	    		for (int i = 0; i < BuDanData.list_orderId.size(); i++) {
					if (BuDanData.list_orderId.get(i).equals(order_no)) {
						if (BuDanData.list_scl.get(i).equals("")) {
							BuDanData.list_orderId.remove(i);
							BuDanData.list_id.remove(i);
							BuDanData.list_scl.remove(i);
							BuDanData.list_time.remove(i);
							BuDanData buDanData = new BuDanData();
							buDanData.saveGame();
						} else {
							BuDanData.map_scl_btn.remove(BuDanData.list_scl.get(i));
							BuDanData.list_orderId.remove(i);
							BuDanData.list_id.remove(i);
							BuDanData.list_scl.remove(i);
							BuDanData.list_time.remove(i);
							BuDanData buDanData = new BuDanData();
							buDanData.saveGame();
						}
						break;
					}
				}
	          break;
	        // Cancelled by the user: same failure report and record cleanup as case -2.
	        case -1: 
	          System.out.println(">>> 订单支付取消");
	          paymentListener.payNotify(false, orderID);
	          for (int i = 0; i < BuDanData.list_orderId.size(); i++) {
					if (BuDanData.list_orderId.get(i).equals(order_no)) {
						if (BuDanData.list_scl.get(i).equals("")) {
							BuDanData.list_orderId.remove(i);
							BuDanData.list_id.remove(i);
							BuDanData.list_scl.remove(i);
							BuDanData.list_time.remove(i);
							BuDanData buDanData = new BuDanData();
							buDanData.saveGame();
						} else {
							BuDanData.map_scl_btn.remove(BuDanData.list_scl.get(i));
							BuDanData.list_orderId.remove(i);
							BuDanData.list_id.remove(i);
							BuDanData.list_scl.remove(i);
							BuDanData.list_time.remove(i);
							BuDanData buDanData = new BuDanData();
							buDanData.saveGame();
						}
						break;
					}
				}
	          break;
	        // Payment failed: same handling as case -2.
	        case 1: 
	          System.out.println(">>> 订单支付失败");
	          paymentListener.payNotify(false, orderID);
	          for (int i = 0; i < BuDanData.list_orderId.size(); i++) {
					if (BuDanData.list_orderId.get(i).equals(order_no)) {
						if (BuDanData.list_scl.get(i).equals("")) {
							BuDanData.list_orderId.remove(i);
							BuDanData.list_id.remove(i);
							BuDanData.list_scl.remove(i);
							BuDanData.list_time.remove(i);
							BuDanData buDanData = new BuDanData();
							buDanData.saveGame();
						} else {
							BuDanData.map_scl_btn.remove(BuDanData.list_scl.get(i));
							BuDanData.list_orderId.remove(i);
							BuDanData.list_id.remove(i);
							BuDanData.list_scl.remove(i);
							BuDanData.list_time.remove(i);
							BuDanData buDanData = new BuDanData();
							buDanData.saveGame();
						}
						break;
					}
				}
	          break;
	        // Same handling as case -2.
	        case 4010201: 
	          paymentListener.payNotify(false, orderID);
	          for (int i = 0; i < BuDanData.list_orderId.size(); i++) {
					if (BuDanData.list_orderId.get(i).equals(order_no)) {
						if (BuDanData.list_scl.get(i).equals("")) {
							BuDanData.list_orderId.remove(i);
							BuDanData.list_id.remove(i);
							BuDanData.list_scl.remove(i);
							BuDanData.list_time.remove(i);
							BuDanData buDanData = new BuDanData();
							buDanData.saveGame();
						} else {
							BuDanData.map_scl_btn.remove(BuDanData.list_scl.get(i));
							BuDanData.list_orderId.remove(i);
							BuDanData.list_id.remove(i);
							BuDanData.list_scl.remove(i);
							BuDanData.list_time.remove(i);
							BuDanData buDanData = new BuDanData();
							buDanData.saveGame();
						}
						break;
					}
				}
	          break;
	        // The only branch that reports success. The pending record is still removed, as in
	        // every other branch.
	        case 0: 
	          //支付成功，通知游戏方发放道具
	          System.out.println(">>> 订单支付成功");
	          paymentListener.payNotify(true, orderID);
	          for (int i = 0; i < BuDanData.list_orderId.size(); i++) {
					if (BuDanData.list_orderId.get(i).equals(order_no)) {
						if (BuDanData.list_scl.get(i).equals("")) {
							BuDanData.list_orderId.remove(i);
							BuDanData.list_id.remove(i);
							BuDanData.list_scl.remove(i);
							BuDanData.list_time.remove(i);
							BuDanData buDanData = new BuDanData();
							buDanData.saveGame();
						} else {
							BuDanData.map_scl_btn.remove(BuDanData.list_scl.get(i));
							BuDanData.list_orderId.remove(i);
							BuDanData.list_id.remove(i);
							BuDanData.list_scl.remove(i);
							BuDanData.list_time.remove(i);
							BuDanData buDanData = new BuDanData();
							buDanData.saveGame();
						}
						break;
					}
				}
	          break;
	        // Same handling as case -2.
	        case 4009911: 
	          paymentListener.payNotify(false, orderID);
	          for (int i = 0; i < BuDanData.list_orderId.size(); i++) {
					if (BuDanData.list_orderId.get(i).equals(order_no)) {
						if (BuDanData.list_scl.get(i).equals("")) {
							BuDanData.list_orderId.remove(i);
							BuDanData.list_id.remove(i);
							BuDanData.list_scl.remove(i);
							BuDanData.list_time.remove(i);
							BuDanData buDanData = new BuDanData();
							buDanData.saveGame();
						} else {
							BuDanData.map_scl_btn.remove(BuDanData.list_scl.get(i));
							BuDanData.list_orderId.remove(i);
							BuDanData.list_id.remove(i);
							BuDanData.list_scl.remove(i);
							BuDanData.list_time.remove(i);
							BuDanData buDanData = new BuDanData();
							buDanData.saveGame();
						}
						break;
					}
				}
	          break;
	        // Any code not listed above also reports failure and removes the record.
	        default: 
	          paymentListener.payNotify(false, orderID);
	          for (int i = 0; i < BuDanData.list_orderId.size(); i++) {
					if (BuDanData.list_orderId.get(i).equals(order_no)) {
						if (BuDanData.list_scl.get(i).equals("")) {
							BuDanData.list_orderId.remove(i);
							BuDanData.list_id.remove(i);
							BuDanData.list_scl.remove(i);
							BuDanData.list_time.remove(i);
							BuDanData buDanData = new BuDanData();
							buDanData.saveGame();
						} else {
							BuDanData.map_scl_btn.remove(BuDanData.list_scl.get(i));
							BuDanData.list_orderId.remove(i);
							BuDanData.list_id.remove(i);
							BuDanData.list_scl.remove(i);
							BuDanData.list_time.remove(i);
							BuDanData buDanData = new BuDanData();
							buDanData.saveGame();
						}
						break;
					}
				}
	        }
	      }
	      catch (JSONException e)
	      {
	        e.printStackTrace();
	      }
	    }
	  };
	
	
	  /**
	   * The user id fills both qihoo_user_id and app_user_id, so requestQihuUserid must already
	   * have run. function_code 1025 is put in the bundle, and doPay also sets it as an extra.
	   */
	  protected Intent getPayIntent(boolean isLandscape, String orderNo, String price, String productName, int productID)
	  {
	    Bundle localBundle = new Bundle();
	    localBundle.putBoolean("screen_orientation", isLandscape);
	    localBundle.putString("qihoo_user_id", qihu_userid);
	    localBundle.putString("amount", ""+price);
	    localBundle.putString("product_name", productName);
	    localBundle.putString("product_id", ""+productID);
	    localBundle.putString("notify_uri", NotifyURL);
	    localBundle.putString("app_name", "燃烧的蔬菜4新鲜战队");
	    localBundle.putString("app_user_name", qihu_username);
	    localBundle.putString("app_user_id", qihu_userid);
	    localBundle.putString("app_ext_1", "");
	    localBundle.putString("app_ext_2", "");
	    localBundle.putString("app_order_id", orderNo); //订单号码
	    
	    localBundle.putInt("function_code", 1025);
		
	    Intent localIntent = new Intent(MainActivity.getActivity(), ContainerActivity.class);
	    localIntent.putExtras(localBundle);
	    return localIntent;
	  }
	
	  /**
	   * Function code 258 here matches the code checked in the constructor's SDK callback, which
	   * opens this screen.
	   */
	  private Intent getSwitchAccountIntent(boolean isLandscape)
	  {
	    Intent localIntent = new Intent(MainActivity.getActivity(), ContainerActivity.class);
	    localIntent.putExtra("screen_orientation", isLandscape);//是否横屏
	    localIntent.putExtra("function_code", 258);
	    localIntent.putExtra("login_show_close_icon", true);
	    localIntent.putExtra("support_offline", true);//支持游客登录
	    localIntent.putExtra("hide_wellcom", false);
	    localIntent.putExtra("ui_background_pictrue", "");
	    return localIntent;
	  }
	  
	  /**
	   * Function code 257 tries auto-login without UI first and shows a dialog when auto-login
	   * fails.
	   */
	  private Intent getLoginIntent(boolean isLandscape)
	  {
	    Intent localIntent = new Intent(MainActivity.getActivity(), ContainerActivity.class);
	    localIntent.putExtra("function_code", 257);
	    localIntent.putExtra("screen_orientation", isLandscape);
	    localIntent.putExtra("login_show_close_icon", true);
	    localIntent.putExtra("support_offline", true);
	    localIntent.putExtra("show_autologin_switch", true);
	    localIntent.putExtra("hide_wellcom", false);
	    localIntent.putExtra("autologin_noui", true);
	    localIntent.putExtra("show_dlg_on_failed_autologin", true);
	    return localIntent;
	  }
	  
	//登陆功能
	 protected void doSdkLogin(final boolean isLandscape){
		 	// Matrix.execute is posted to MainActivity's UI thread because pay may be called from
		 	// another thread. The intent is always built with false, whatever isLandscape holds.
		 	System.out.println("调用接口");
		  	MainActivity.getActivity().runOnUiThread(new Runnable() {
			    @Override
				public void run()
			    {
					  Matrix.execute(MainActivity.getActivity(), getLoginIntent(false), new IDispatcherCallback()
					  {
					      public void onFinished(String data)
					      {
					    	  // Both branches clear Payment.bPay. Only a cancel reports failure; a
					    	  // parse error in the other branch is printed and no report is made.
					    	  if (isCancelLogin(data)) {
					    		  System.out.println("取消");
					    		  Payment.bPay = false;
					    		  paymentListener.payNotify(false, orderID);	  
					    	  }else{
					    	  		Payment.bPay = false;
							        try{
							        	System.out.println("login result received");
							            JSONObject jobject = new JSONObject(data);
							            JSONObject joData = jobject.getJSONObject("data");
							            mAccessToken = joData.getString("access_token");
							            System.out.println("access_token received");	
							            isLogin = true;
							            requestQihuUserid();
							        }catch (Exception e){
							            e.printStackTrace();
							        }
					    	  }
					      }
					  });
				    }
			  });
		  
	  }
	 
	/**
	 * A missing errno defaults to -1 and counts as a cancel. For example, {"errno":-1} and
	 * {"data":{}} both return true, {"errno":0} returns false, and text that is not valid JSON
	 * also returns false.
	 */
	private static boolean isCancelLogin(String data){
		try {
			JSONObject joData = new JSONObject(data);
			int errno = joData.optInt("errno", -1);
			if (-1 == errno) {
		    	return true;
	        }
		} catch (Exception e) {
		}
		return false;
	}
	
	/**
	 * Passes the text to toastHandler, which shows it as a short toast on MainActivity's activity.
	 */
	private void showPrompt(String prompt){
		Message msg=new Message();
		msg.obj=prompt;
		toastHandler.sendMessage(msg);
	}
}
