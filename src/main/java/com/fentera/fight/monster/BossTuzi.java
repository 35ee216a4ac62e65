package com.fentera.fight.monster;

/**
 * The rabbit boss; while it is open the fight takes no touches.
 */
public class BossTuzi {

	public static boolean open;

	public static boolean isOpen() {
		return open;
	}
}
