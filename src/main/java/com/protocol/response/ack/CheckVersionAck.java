/*
 * Carries the server's table list as three arrays read together, where entry i of each gives one
 * table's name, type and version. The command is fixed at 2.
 */
package com.protocol.response.ack;

import com.protocol.AckBean;

/**
 * The server's table versions: name, type (1 and 4 are version-checked) and version of each.
 */
public class CheckVersionAck extends AckBean {
	public static final int COMMAND = 2;

	private String[] tblNameArry;
	private byte[] typeArry;
	private String[] versionArry;

	/**
	 * The constructor stores the three arrays as passed, and the getters return those same arrays.
	 */
	public CheckVersionAck(String[] tblNameArry, byte[] typeArry, String[] versionArry) {
		this.tblNameArry = tblNameArry;
		this.typeArry = typeArry;
		this.versionArry = versionArry;
	}

	@Override
	public int getCommand() {
		return COMMAND;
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
