/*
 * Stand-in for the 360 game-center SDK (com.qihoo.gamecenter.sdk): result of one of its screens.
 */
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
	public void onFinished(String data);
}
