package com.fentera.sprites;

/**
 * A vegetable, fired by the slingshot.
 */
public class Vegetable extends spriteUnit {

	/** Waiting for its cooldown. */
	public boolean isWait;
	/** Cooldown start, the time it was paused at, and the cooldown passed when paused (ms). */
	public long cdTime;
	public long cdPause_start;
	public long cdFrozen;

	public int getTangGongType() {
		return 0;
	}
}
