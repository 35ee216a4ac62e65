package com.fentera.net;

import com.net.Http;
import com.net.NetDelegate;

/**
 * Gives the game its connections to the servers.
 */
public class Netsender {

	private static Netsender instance;

	public static Netsender getInstance() {
		if (instance == null) {
			instance = new Netsender();
		}
		return instance;
	}

	public static Http getHttp() {
		return null;
	}

	public static Http getHttp(String url) {
		return null;
	}

	public static Http getSocket() {
		return null;
	}

	/**
	 * 请求下载数据表 name
	 */
	public void requestFileDownLoad(NetDelegate del, String name, boolean block) {
	}
}
