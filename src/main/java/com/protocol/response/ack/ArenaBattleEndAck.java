/*
 * Holds the answer to ArenaBattleEndReq and reports that request's ID as its command. It carries a
 * result byte, a score, and reward entries split over three int arrays.
 */
package com.protocol.response.ack;

import com.protocol.AckBean;
import com.protocol.request.ArenaBattleEndReq;

public class ArenaBattleEndAck extends AckBean {

	private byte result;
	/**
	 * 掉落条数
	 */
	public short size;
	/**
	 * The type, id and num arrays are stored exactly as passed to their setters. Nothing here ties
	 * their lengths to the public size field.
	 */
	private int[] r_typeArry;
	private int[] r_idArry;
	private int[] r_numArry;
	private int ret_score;

	@Override
	public int getCommand() {
		return ArenaBattleEndReq.ID;
	}

	public byte getResult() {
		return result;
	}

	public void setResult(byte result) {
		this.result = result;
	}

	public int[] getR_typeArry() {
		return r_typeArry;
	}

	public int[] getR_idArry() {
		return r_idArry;
	}

	public int[] getR_numArry() {
		return r_numArry;
	}

	public int getRet_score() {
		return ret_score;
	}

	public void setR_typeArry(int[] r_typeArry) {
		this.r_typeArry = r_typeArry;
	}

	public void setR_idArry(int[] r_idArry) {
		this.r_idArry = r_idArry;
	}

	public void setR_numArry(int[] r_numArry) {
		this.r_numArry = r_numArry;
	}

	public void setRet_score(int ret_score) {
		this.ret_score = ret_score;
	}
}
