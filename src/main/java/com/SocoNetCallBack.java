package com;

import com.fentera.GameEngine.GameConfig;
import com.net.NetErrorListener;

/**
 * The game's NetCallBack: offline mode follows GameConfig.danJi; login goes to NetConfig.LOGIN_URL
 * with NetConfig's version and language.
 */
public class SocoNetCallBack extends NetCallBack {

	/**
	 * 账号服务器地址
	 */
	public static String ACCOUNT_SERVER_URL = "http://account.example:8888/socialaccount/";

	@Override
	public boolean isDanji() {
		return GameConfig.danJi;
	}

	@Override
	public String getLoginUrl() {
		return NetConfig.LOGIN_URL;
	}

	@Override
	public String getVersion() {
		return NetConfig.getVersion();
	}

	@Override
	public int getLang() {
		return NetConfig.lang;
	}

	/**
	 * Shows the error; confirming it (at once: the game has no dialog for it) retries through
	 * callBack.
	 */
	@Override
	public void showErrorMsg(String msg, int retryType, NetErrorListener callBack) {
		super.showErrorMsg(msg, retryType, callBack);
		if (callBack != null) {
			callBack.confirm();
		}
	}
}
