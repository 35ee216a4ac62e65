package com;

import com.net.NetErrorListener;

/**
 * Every method has a default, so a subclass overrides only the hooks that differ.
 */
public  abstract class NetCallBack {

	public static String netLibVertion = "NetLib-0.0.2";

	/**
	 * 有些游戏不用本游戏登陆验证
	 * 
	 * @return 单机游戏重写此方法返回true，默认为联网游戏
	 */
	public boolean isDanji() {
		return false;
	}

	/**
	 * 
	 * @return 登陆URL
	 */
	public String getLoginUrl() {
		return "http://login.example:8080/GameCenter/Start";
	}

	/**
	 * 有些游戏能得到动态url
	 * 
	 * @return 返回动态url，默认为null
	 */
	public String getLoginUrl(String proxyUrl) {
		return null;
	}

	/**
	 * 
	 * @return 版本号
	 */
	public String getVersion() {
		// Same dot-separated shape as NetConfig.getVersion() with its defaults, but fixed text, so
		// editing NetConfig does not change this value.
		return "0.01" + ".1.2.0800270094C1.iphone31";
	}

	/**
	 * 
	 * @return 服务器语言
	 */
	public int getLang() {
		return 0;
	}

	/**
	 * 
	 * @param msg
	 *            调试信息
	 */
	public void debug(String msg) {
		System.out.println(netLibVertion + ": " + msg);
	}

	/**
	 * 显示错误信息
	 * 
	 * @param msg
	 *            错误信息
	 * @param retryType
	 *            错误类型
	 */
	public void showErrorMsg(String msg, int retryType, NetErrorListener callBack) {
		// The default only prints; retryType and callBack are ignored, so nothing is retried
		// unless a subclass does it.
		System.out.println(msg);
	}

	/**
	 * 将玩家退出游戏
	 * 
	 * @param msg
	 *            退出信息
	 */
	public void quitGame(String msg, int retryType, NetErrorListener callBack) {
		System.out.println(msg);
	}

	/**
	 * 涉及到玩家退出游戏显示信息
	 * 
	 * @return
	 */
	public String getQuitGameMsg() {
		return "联网失败";
	}

	/**
	 * 
	 * @return 渠道名称
	 */
	public String getChannelId() {
		// Reads the static field on each call, so later changes to NetConfig are seen.
		return NetConfig.channelId;
	}

	/**
	 * 
	 * @return 服务器ID
	 */
	public int getServerId() {
		return NetConfig.serverId;
	}
}
