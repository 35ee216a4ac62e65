package com.fentera.net;

public interface DownLoadListener {

	/**
	 * @param data the downloaded bytes, null on failure
	 */
	public void callBack(int state, String msg, Object data);
}
