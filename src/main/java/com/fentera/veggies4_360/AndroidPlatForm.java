/*
 * Implements the platform layer for an Android build. It returns fixed feature flags, routes
 * payments to the activity's payment object, maps prize ids to reward tables and saves games under
 * prefixed names. It also logs analytics events, drives the SDK quit screen and checks membership
 * over HTTP. Most calls reach the app through the static MainActivity.getActivity(). Quitting
 * takes two steps: channelExit stores a listener, then doSdkQuit opens the SDK screen, and the
 * user's choice comes back in mQuitCallback.
 */
package com.fentera.veggies4_360;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.fentera.GameEngine.GameSave;
import com.fentera.sdk.RegistCode;
import com.fentera.sdk.RegistListener;
import com.fentera.support.pay.DialogListener;
import com.fentera.support.pay.PaymentListener;
import com.fentera.support.reward.RewardListener;
import com.fentera.technology.Config;
import com.fentera.technology.ConnectListener;
import com.fentera.technology.HttpConnect;
import com.fentera.technology.Payment;
import com.fentera.technology.Payment10086;
import com.fentera.technology.TalkingGameStat;
import com.fentera.util.platform.BaoyueListener;
import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCEditeText;
import com.fentera.util.ui.handler;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

import org.json.JSONObject;

public class AndroidPlatForm extends Platform {
	/**
	 * Analytics account from the latest collectUserData call; null when setAccount returned null.
	 */
	TDGAAccount account;
	/**
	 * True once an account has been marked anonymous; cleared when setAccount returns null, so the
	 * next non-null account is set up again.
	 */
	boolean isdonglu;
	/**
	 * Listener from the latest channelExit, which mQuitCallback calls when the cancel button is
	 * reported.
	 */
	DialogListener mListener;
	/**
	 * Handler() binds to the looper of the thread that constructs this object, so that thread
	 * needs a Looper, and toasts are shown on it.
	 */
	private Handler toastHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Toast.makeText(MainActivity.getActivity(), (String) msg.obj,
					Toast.LENGTH_SHORT).show();
		}
	};

	@Override
	public int getPaltForm() {
		return 1;
	}

	public String getSystemLang() {

		return "zh";
	}
	/**
	 * Returns free system memory in KiB as a string: availMem is in bytes and >>10 divides by
	 * 1024, so 3,145,728 bytes gives "3072".
	 */
	public String displayAvailMemory() {   
        ActivityManager am = (ActivityManager)MainActivity.getActivity().getSystemService(Context.ACTIVITY_SERVICE);     
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();     
        am.getMemoryInfo(mi); 
        return String.valueOf(mi.availMem>>10);
			
	 }
	
	/**
	 * Can be called from any thread: the string travels in msg.obj, and toastHandler shows the
	 * toast on its own thread.
	 */
	public void showToast(String str) {
		Message msg = new Message();
		msg.obj = str;
		toastHandler.sendMessage(msg);
	}

	@Override
	public boolean isPriceEnable(String str) {
		return true;
	}

	@Override
	public void pay(final int Priceid,final String paycode,final int price,final PaymentListener listener) {
			// Delegates to the activity's payment object with an empty item id, like the
			// three-argument overload below.
			MainActivity.getActivity().payment.pay(Priceid,paycode,listener,"");
	}
	@Override
	public void pay(int Priceid, String paycode, PaymentListener listener,String ITEMID) {
		// The only overload that passes a caller-supplied item id.
		MainActivity.getActivity().payment.pay(Priceid,paycode,listener,ITEMID);
	}
	public void pay(final int index, final String code,final PaymentListener listener) {
			MainActivity.getActivity().payment.pay(index,code,listener,"");
	}
	public int getChannelCode() {
		return -1;
	}
	@Override
	public boolean isRewardEnable() {
		return Config.bLibao;
	}

	@Override
	public void inputRewardKey(final RewardListener listener) {
		// On success the listener gets the message and 0. On failure the listener is not called,
		// and a toast appears only when errMsg is non-null.
		RegistCode.inputVipCode(MainActivity.getActivity(), Config.TeQuanMa,
				"192", Config.TQM, new RegistListener() {
					@Override
					public void notify(boolean success, String msg,
							String errCode, String errMsg) {
						if (success) {
							listener.notify(success, msg, 0);
						} else {
							if (errMsg != null) {
								showToast(errMsg);
							}
						}
					}

				});
		}
	public void inputRewardYueKan(RewardListener listener) {
	}

	/**
	 * Each reward table is a list of {item id, count} pairs; getPrizeList picks one by pid.
	 */
	int[][] reword1 = { { 9005, 2 }, { 9001, 2 }, { 7002, 8 },   { 7012, 6} };
	int[][] reword2 = { { 9006, 2 }, { 11001, 1 }, { 9002, 2 },   { 7005, 8} };

	int[][] reword3 = { { 9007, 1}, { 9003, 2 }, { 1001, 180 }, {7015,5},{11002,1}};
	int[][] reword4 = { {9004, 2}, { 9008, 5 }, { 7008, 10 }, {4012,3}};
	int[][] reword5=	 {{1001,50}};//新手大礼包
	int[][] reword6=	 {{1001,250}};// 新手进阶礼包
	
	int[][] reword7=	 {{1001,50},{7010,8},{11002,2},{9002,2}};// 畅销礼包
	int[][] reword8=	 {{1001,200},{7013,8},{9003,2},{11001,2},{9006,1}};// 畅销礼包1
	
	
	int[][] reword9=	 {{7008,10},{7002,10},{7005,10},{7012,10}};// 蔬菜礼包
	int[][] reword10=	 {{7010,10},{7013,10},{7014,10},{7016,10}};// 香料礼包
	int[][] reword11=	 {{1001,358},{7016,20},{11003,10},{9003,15}};// 豪华礼包

	int[][] reword12=	 {{1001,50},{9006,3},{11001,5},{11002,5},{7002,8},{9003,10}};//超值礼包
	
	
	int[][] reword13=	 {{1001,50},{15001,50}};// 限时礼包1
	int[][] reword14=	 {{1001,180},{15001,150}};// 限时礼包2
	int[][] reword15=	 {{1001,250},{15001,200}};// 限时礼包3
	int[][] reword16=	 {{1001,358},{7016,20},{11003,10},{9003,15},{15001,200}};// 限时礼包4
	int[][] reword17=	 {{1001,358},{7016,20},{11003,10},{9003,15},{15001,200}};// 限时礼包5
	int[][] reword18=	 {{1001,3780},{15001,250}};// 限时礼包6

	int[][] reword19=	 {{1001,10},{11002,2},{9001,2},{15001,1}};// 乐币礼包1
	int[][] reword20=	 {{7002,15},{9001,15},{15001,10}};// 乐币礼包2
	int[][] reword21=	 {{7008,10},{7002,10},{7005,10},{7012,10},{15001,100}};// 乐币礼包3
	int[][] reword22=	 {{7010,10},{7013,10},{7014,10},{7016,10},{15001,100}};// 乐币礼包4
	int[][] reword23=	 {{1001,128},{11001,10},{11003,5},{9003,15},{15001,100}};// 乐币礼包5
	int[][] reword24=	 {{1001,666},{15001,500}};// 乐币礼包6
	int[][] reword25=	 {{1001,1580},{15001,980}};// 乐币礼包7
	int[][] reword26=	 {{1001,3288},{15001,1880}};// 乐币礼包8
	int[][] reword27=	 {{1001,8888},{15001,3880}};// 乐币礼包9
	int[][] reword28=	 {{1001,21888},{15001,8880}};// 乐币礼包10
	
	int[][] reword29=	 {{1001,20},{11002,5}};// 特价1
	int[][] reword30=	 {{1001,20},{9007,1}};// 特价2
	int[][] reword31=	 {{1001,20},{9009,10}};// 特价3
	int[][] reword32=	 {{11003,5}};// 特价4
	int[][] KTreword;
	/**
	 * Holds the last table chosen by getPrizeList and keeps it across calls, so it also serves as
	 * that method's fallback.
	 */
	int[][] reword;

	@Override
	public int[][] getPrizeList(String pid) {
		
		
		// Matches pid against "1" to "32" and stores the chosen table in reword; for example, "5"
		// yields {{1001,50}}. An unmatched pid leaves reword unchanged, so the method returns the
		// previous table, or null before any match. A null pid throws NullPointerException. The
		// returned array is the field itself, so changing it changes later results.
		if (pid.equals("1")) {
			reword = reword1;
		} else if (pid.equals("2")) {
			reword = reword2;
		} else if (pid.equals("3")) {
			reword = reword3;
		} else if (pid.equals("4")) {
			reword = reword4;
		}
		else if (pid.equals("5")) {
			reword = reword5;
		}
		else if (pid.equals("6")) {
			reword = reword6;
		}
		else if (pid.equals("7")) {
			reword = reword7;
		}
		else if (pid.equals("8")) {
			reword = reword8;
		}
		else if (pid.equals("9")) {
			reword = reword9;
		}
		else if (pid.equals("10")) {
			reword = reword10;
		}
		else if (pid.equals("11")) {
			reword = reword11;
		}
		else if (pid.equals("12")) {
			reword = reword12;
		}
		else if (pid.equals("13")) {
			reword = reword13;
		}
		else if (pid.equals("14")) {
			reword = reword14;
		}
		else if (pid.equals("15")) {
			reword = reword15;
		}
		else if (pid.equals("16")) {
			reword = reword16;
		}
		else if (pid.equals("17")) {
			reword = reword17;
		}
		else if (pid.equals("18")) {
			reword = reword18;
		}
		else if (pid.equals("19")) {
			reword = reword19;
		}
		else if (pid.equals("20")) {
			reword = reword20;
		}
		else if (pid.equals("21")) {
			reword = reword21;
		}
		else if (pid.equals("22")) {
			reword = reword22;
		}
		else if (pid.equals("23")) {
			reword = reword23;
		}
		else if (pid.equals("24")) {
			reword = reword24;
		}
		else if (pid.equals("25")) {
			reword = reword25;
		}
		else if (pid.equals("26")) {
			reword = reword26;
		}
		else if (pid.equals("27")) {
			reword = reword27;
		}
		else if (pid.equals("28")) {
			reword = reword28;
		}
		else if (pid.equals("29")) {
			reword = reword29;
		}
		else if (pid.equals("30")) {
			reword = reword30;
		}
		else if (pid.equals("31")) {
			reword = reword31;
		}
		else if (pid.equals("32")) {
			reword = reword32;
		}
		
		return reword;
	}

	public int[][] getKTPrizeList(String pid) {
		
		// Ignores pid and returns KTreword, which is null unless it has been assigned.
		return KTreword;
	}

	public void collectUserData(String eventName,String[]  key
			) {
		// Does nothing unless Config.bTongji is set. Each enabled call resets account from the
		// device id. The first call that gets a non-null account marks it anonymous and sets the
		// account again from Config.versionCode; later calls skip that setup and only log the
		// event through TalkingGameStat.
		if (Config.bTongji) {
			account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(MainActivity.getActivity()));
			if (!isdonglu && account!= null ) {
				System.out.println("<登录> account: " + account );
				account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
				isdonglu=true;
				TDGAAccount.setAccount(Config.versionCode);
			}
			if(account==null)
				isdonglu=false;
			TalkingGameStat.collectTalkingGame(eventName,key);
		}
	}

	/**
	 * 获得用于保存游戏的文件名
	 * 
	 * @param gs
	 */
	public String getSaveDataName(GameSave gs) {
		String path = gs.getSaveDataName();
		// With no slash, lastIndexOf gives -1 and substring(0) keeps the whole name; for example,
		// "saves/slot1.dat" becomes "v2sc-slot1.dat".
		int index = path.lastIndexOf("/");
		path = path.substring(index + 1);
		return "v2sc-" + path;
	}

	@Override
	public boolean saveGame(GameSave gs) {
		// Reports true whatever GameRecord does; loadGame uses the same derived name, so a save
		// and its load match.
		GameRecord.saveGame(getSaveDataName(gs), gs);
		return true;
	}

	@Override
	public boolean loadGame(GameSave gs) {
		GameRecord.loadGame(getSaveDataName(gs), gs);
		return true;
	}

	public long getServerTime() {
		// Uses the device clock, not a server.
		return System.currentTimeMillis();
	}

	public boolean isMoreGame() {
		return false;
	}

	public void clickMoreGame() {
		
	
	}
	public boolean isChannelExit() {
		return true;
	}
	public void channelExit(DialogListener listener) {
		// Stores the listener before the quit screen opens, so mQuitCallback can reach it; false
		// asks for a non-landscape screen.
		mListener = listener;
		MainActivity.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				doSdkQuit(false);
			}
		});
	}
	
	// 360退出dialog
	// 退出回调接口，你可以在IDispatcherCallback接口中加入继续游戏跟退出游戏的逻辑。
		private IDispatcherCallback mQuitCallback = new IDispatcherCallback() {
			@Override
			public void onFinished(String data) {
				// The SDK result arrives as JSON, and which defaults to -1 when it is absent. 0
				// calls mListener.cancel, 2 exits, and any other value does nothing. JSON errors
				// and exceptions thrown by the listener are caught and printed.
				try {

					JSONObject json = new JSONObject(data);
					int which = json.optInt("which", -1);
					String label = json.optString("label");
					
					switch (which) {
					case 0:
						// "取消"按钮被点击。
						 mListener.cancel();
						 break;
					case 2:
						// "退出游戏"按钮被点击。
						if(Payment.payChannel == Payment.PAY_CHANNEL_10086)
						{
							// When the payment channel is PAY_CHANNEL_10086, the exit goes through
							// GameInterface.exit on the UI thread, and the app finishes only if
							// the user confirms there; cancelling keeps the game running.
							MainActivity
							.getActivity()
							.runOnUiThread(
									new Runnable() {

										@Override
										public void run() {
											GameInterface
													.exit(MainActivity
																	.getActivity(),
															new GameInterface.GameExitCallback() {
																public void onConfirmExit() {
																	MainActivity.getActivity().finish();
																	System.exit(0);
																}
																public void onCancelExit() {
																}
															});

										}
									});
						}else
						{
							// Other channels finish the activity and end the process at once.
							MainActivity.getActivity().finish();
							System.exit(0);
						}
					
						break;
					default:
						break;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

	/**
	 * Starts to quit. 开始退出
	 */
		protected void doSdkQuit(boolean isLandscape) {
			// Packs the extras the quit screen reads and starts ContainerActivity through
			// Matrix.invokeActivity; the user's choice is returned to mQuitCallback.
			Bundle bundle = new Bundle();

			// ActivityOrientation:指定启动的SDK界面是横屏还是数屏，如果没有这一项，默认为横屏
			bundle.putBoolean("screen_orientation", isLandscape);

			// Optional;可选参数: 界面背景图片，必须是一个指向zip包(png图片压缩文件)的绝对路径。
			bundle.putString("ui_background_pictrue", "");

			// 调用360SDK界面必须传的一个参数,不能删掉。必须是CONTAINER_UI_QUIT,否则无法启动360SDK的界面
			bundle.putInt("function_code", 2050);

			Intent intent = new Intent(MainActivity.getActivity(),
					ContainerActivity.class);

			// bundle加到intent上
			intent.putExtras(bundle);

			// 调用360SDK 启动界面的方法
			Matrix.invokeActivity(MainActivity.getActivity(),
					intent, mQuitCallback);

		}

		@Override
		public CCEditeText getEditText() {
			// Returns a new, uninitialised component on each call; callers must run init before
			// show.
			return new AndroidInputComponent(MainActivity.getActivity().getContext());
		}

		@Override
		public handler getHandler() {
			// A new AndroidHandler on each call; it holds no state.
			return new AndroidHandler();
		}
		@Override
		public void showVedio(String name)
		{
			MainActivity.playVideo(name);
		}

		@Override
		public String getClientVersion() {
			String versionName;
			// Any failure reading the package info falls back to "1.0.0".
			try {
				PackageManager manager =  MainActivity.getActivity().getPackageManager();
				PackageInfo info = manager.getPackageInfo(MainActivity.getActivity().getPackageName(), 0);
				versionName = info.versionName;
			}catch (Exception e) {
				e.printStackTrace();
				versionName="1.0.0";
			}
			return versionName;
		}

		@Override
		public boolean isDanji() {
			return true;
		}

		@Override
		public boolean isShareEnable() {
			return false;
		}

		@Override
		public boolean vedioEnable() {
			return false;
		}

		@Override
		public void budan() {
			MainActivity.Query();
		}

		@Override
		public void isYidongSend(boolean isSend) {
			// Sends no request when userId is empty; the reply is only printed.
			if(!Payment10086.userId.equals(""))
			{
				// Form-encoded body made of the user id, the fixed game id, the channel from
				// Config.TQM and the time from Payment10086.getTime().
				String postdata = "userId=" + Payment10086.userId +"&gameId=192&channelId="+Config.TQM+ "&date=" + Payment10086.getTime() ;
				HttpConnect httpConnect = new HttpConnect();
				httpConnect.connect(MainActivity.getActivity(),
						Payment10086.connectURL1, postdata, new ConnectListener() {
							@Override
							public void notify(boolean isOk, String retStr) {
								System.out.println("======================"+ isOk +"==info:"+retStr);
							}
						});	
			}
		}
		@Override
		public void getYidong(BaoyueListener listener) {
			// Unlike isYidongSend, this posts even when userId is empty, and it posts to
			// connectURL rather than connectURL1.
			System.out.println("userId = " + Payment10086.userId);
			String postdata = "userId=" + Payment10086.userId +"&gameId=192&channelId="+Config.TQM+ "&date=" + Payment10086.getTime();
			HttpConnect httpConnect = new HttpConnect();
			httpConnect.connect(MainActivity.getActivity(),
					Payment10086.connectURL, postdata, new ConnectListener() {
						@Override
						public void notify(boolean isOk, String retStr) {
							System.out.println("======================"+ isOk +"==info:"+retStr);
							// isOk is tested first, so retStr is only compared after a successful request.
							// Only "unknown" clears isYiDongConsumer and reports false. "true"
							// allows items. "false", any other reply and a failed request all
							// report a consumer without items.
							if (isOk && retStr.equals("true")) {// 如果是移动用户，并且是会员，则可以发放道具
								System.out.println("是会员，可发放道具");
								// In every branch, the first boolean passed to the listener equals
								// the value given to isYiDongConsumer.
								com.fentera.Config.isYiDongConsumer = true;
								listener.notify(true,true);
							}else if(isOk && retStr.equals("false")){
								System.out.println("是会员，不可发放道具");
								com.fentera.Config.isYiDongConsumer = true;
								listener.notify(true,false);
							}else if(isOk && retStr.equals("unknown")){
								com.fentera.Config.isYiDongConsumer = false;
								listener.notify(false,false);
							}
							else{// 如果不是移动用户，或者不是会员，则不可发放道具
								com.fentera.Config.isYiDongConsumer = true;
								listener.notify(true,false);
							}
							
						}
					});
			
		}
}
