/*
 * Picks and caches the one transport the program shares. When the callback reports standalone play
 * it is the Danji singleton; otherwise it is a socket or HTTP connection, and each new one starts
 * the shared ResponseHandler on its own thread. main builds an MD5 check value from account,
 * password, random number and a fixed suffix, then sends one login request through that transport.
 */
package com.main;

import com.NetCallBack;
import com.SocoNetCallBack;
import com.net.Danji;
import com.net.Http;
import com.net.SocoSocket;
import com.protocol.request.UserLoginReq;

public class Start { 
	public static Http http;
	public static ResponseHandler handler = new ResponseHandler(); 
	public static SocoNetCallBack callBack= new SocoNetCallBack(); 
	
	public static Http getHttp(String s_sessionId, int port,
			ResponseHandler responseHandler, NetCallBack callBack) {
		if (callBack.isDanji()) {
			Danji danji = Danji.getInstance();
			danji.init(s_sessionId, port, responseHandler, callBack);
			http = danji;
			return http;
		} else {
			// An empty session string skips creation and returns whatever transport is cached,
			// which may be null.
			if (!"".equals(s_sessionId)) {
				// A new transport is built only when none exists or the cached one is closed; an
				// open one is returned as is, and the new arguments are ignored.
				if (http == null || http.isClosed) {
					// A positive port selects a socket; zero or below uses HTTP.
					if (port > 0) {
						// socket
						http = new SocoSocket(s_sessionId, port,
								responseHandler, callBack);
					} else {
						http = Http.getLoginHttp(s_sessionId, responseHandler,
								callBack);
					}
					//http socket 共用一个 handler
					responseHandler.setHttp(http);
					new Thread(responseHandler).start();
				}
				return http;
			} else {
				// 空地址时复用已有连接
				return http;
			}
		}
	}
	
	public static void closeHttp() {
		if (http != null && !http.isClosed) {
			http.close();
		}
	}
	
	public static void main(String[] args) throws Exception {
		boolean sync = true;
		int rand = 1000;
		String account = "test_user";
		String pass = "PASSWORD_PLACEHOLDER";
		String nickName = "测试玩家";
		String accountStr = account+pass+rand+"LOGIN_SALT_PLACEHOLDER";
		String security = MD5Util.getMD5Code(accountStr);
		// Port 0 makes getHttp build an HTTP transport, with the login URL passed as the session
		// string.
		UserLoginReq.request(getHttp(callBack.getLoginUrl(), 0, handler,callBack), account, pass, nickName, rand, security,(byte)callBack.getLang(),callBack.getVersion(), sync);
	}
	
	public static String getTable(long fromSerial){
		String table = "user_";
		// Shifting right by 20 groups serials into blocks of 1,048,576; for example 3,000,000 >>
		// 20 = 2 gives "user_2".
		table += (fromSerial >> 20);
		System.err.println(table);
		return table;
	}
	

}
