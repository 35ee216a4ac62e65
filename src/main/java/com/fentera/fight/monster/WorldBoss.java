package com.fentera.fight.monster;

/**
 * The world boss of the normal stages.
 */
public class WorldBoss {

	private static WorldBoss instance;

	public static WorldBoss getInstance() {
		if (instance == null) {
			instance = new WorldBoss();
		}
		return instance;
	}

	/** Whether the world boss starts instead of the next round. */
	public boolean start() {
		return false;
	}

	public void reset() {
	}

	public void update() {
	}
}
