/*
 * Gets a request's outcome: the ack that answers it, or its failure.
 */
package com.net;

import com.protocol.AckBean;

/**
 * 网络委托
 */
public interface NetDelegate {

	public boolean callBack(AckBean ack);

	public boolean callBackFailure(int protocolId);

	public boolean callBackFailure(Request req);
}
