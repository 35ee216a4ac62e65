package com.protocol.response.ack;

import com.protocol.AckBean;

public class CheckVersionAck extends AckBean {

	private String[] tblNameArry;
	private byte[] typeArry;
	private String[] versionArry;

	@Override
	public int getCommand() {
		return 0;
	}

	public String[] getTblNameArry() {
		return tblNameArry;
	}

	public byte[] getTypeArry() {
		return typeArry;
	}

	public String[] getVersionArry() {
		return versionArry;
	}
}
