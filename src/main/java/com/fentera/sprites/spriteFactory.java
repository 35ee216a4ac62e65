package com.fentera.sprites;

/**
 * Makes the sprites of the fight.
 */
public class spriteFactory {

	/** A copy of veg placed at x, y. */
	public static Vegetable copyVegetable(Vegetable veg, float x, float y) {
		return new Vegetable(veg, x, y);
	}
}
