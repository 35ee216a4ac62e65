package com.fentera.net;

import com.NetConfig;
import com.main.Start;
import com.net.Http;
import com.net.NetDelegate;
import com.protocol.request.FileDownLoadReq;

/**
 * Gives the game its connections to the servers, through Start.getHttp: in offline mode the Danji
 * server, online the connection Start keeps (one for HTTP and socket alike).
 */
public class Netsender {

	private static Netsender instance;

	public static Netsender getInstance() {
		if (instance == null) {
			instance = new Netsender();
		}
		return instance;
	}

	/**
	 * 游戏服务器
	 */
	public static Http getHttp() {
		return getHttp(NetConfig.LOGIN_URL);
	}

	public static Http getHttp(String url) {
		return Start.getHttp(url, 0, Start.handler, Start.callBack);
	}

	public static Http getSocket() {
		return getHttp();
	}

	/**
	 * 请求下载数据表 name
	 */
	public void requestFileDownLoad(NetDelegate del, String name, boolean block) {
		FileDownLoadReq.request(del, getSocket(), name, block);
	}
}
