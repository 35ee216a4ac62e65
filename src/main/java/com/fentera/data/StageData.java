/*
 * Holds one player's record of a stage as plain fields with getters and setters: stars and attack
 * counts kept apart for normal and hard mode, with no checks on the values set.
 */
package com.fentera.data;

import java.io.Serializable;

/**
 * The player's record of one stage: stars and attack counts in normal and hard mode.
 */
public class StageData implements Serializable {
	/**
	 * Changing this value makes Java serialization refuse objects of this class written before the
	 * change.
	 */
	private static final long serialVersionUID = 1L;
	private int stageId;
	private int normalStar;
	private int hardStar;
	private int normalAtkNum;
	private int hardAtkNum;

	public int getStageId() {
		return stageId;
	}

	public void setStageId(int stageId) {
		this.stageId = stageId;
	}

	public int getNormalStar() {
		return normalStar;
	}

	public void setNormalStar(int normalStar) {
		this.normalStar = normalStar;
	}

	public int getHardStar() {
		return hardStar;
	}

	public void setHardStar(int hardStar) {
		this.hardStar = hardStar;
	}

	public int getNormalAtkNum() {
		return normalAtkNum;
	}

	public void setNormalAtkNum(int normalAtkNum) {
		this.normalAtkNum = normalAtkNum;
	}

	public int getHardAtkNum() {
		return hardAtkNum;
	}

	public void setHardAtkNum(int hardAtkNum) {
		this.hardAtkNum = hardAtkNum;
	}
}
