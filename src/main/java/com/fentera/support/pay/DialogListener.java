package com.fentera.support.pay;

/**
 * The two answers of a platform dialog.
 */
public interface DialogListener {
	public void confirm();

	public void cancel();
}
