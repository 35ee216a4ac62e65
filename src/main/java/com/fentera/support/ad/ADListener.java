package com.fentera.support.ad;

/**
 * End of an advertisement of the given type.
 */
public interface ADListener {
	public void finish(int type);

	public void cancel(int type);
}
