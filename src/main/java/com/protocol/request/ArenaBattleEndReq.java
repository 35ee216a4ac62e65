package com.protocol.request;

import com.net.Http;
import com.protocol.RequestBean;

public class ArenaBattleEndReq extends RequestBean {

	private byte result;
	private int score;
	private int[] typeArry;
	private int[] idArry;
	private int[] numArry;

	public static void request(Http http, String battleKey, byte result,
			int score, String security, int[] typeArry, int[] idArry,
			int[] numArry, boolean sync) {
	}

	public byte getResult() {
		return result;
	}

	public int getScore() {
		return score;
	}

	public int[] getTypeArry() {
		return typeArry;
	}

	public int[] getIdArry() {
		return idArry;
	}

	public int[] getNumArry() {
		return numArry;
	}
}
