package com.fentera.support.reward;

/**
 * Result of a reward-key input.
 */
public interface RewardListener {
	public void notify(boolean success, String msg, int type);
}
