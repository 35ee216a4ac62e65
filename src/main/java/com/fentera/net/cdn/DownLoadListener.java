/*
 * Callback that reports a state code and a message, without data.
 */
package com.fentera.net.cdn;

public interface DownLoadListener {

	public void callBack(int state, String msg);
}
