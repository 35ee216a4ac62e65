package com.net;

/**
 * 联网出错时的提示与重试
 */
public interface NetErrorListener {

	/**
	 * @return 错误提示
	 */
	public String getMsg();

	/**
	 * 玩家确认后调用
	 */
	public boolean confirm();
}
