package com.protocol;

/**
 * A decoded server reply.
 */
public abstract class AckBean {

	/**
	 * @return 协议号
	 */
	public abstract int getCommand();
}
