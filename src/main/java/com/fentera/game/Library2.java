package com.fentera.game;

/**
 * Maths helpers.
 */
public class Library2 {

	/** A random int from min to max. */
	public static int throwDice(int min, int max) {
		return 0;
	}

	/** x offset of distance at degree. */
	public static float getAngleX(float degree, float distance) {
		return 0;
	}

	/** y offset of distance at degree. */
	public static float getAngleY(float degree, float distance) {
		return 0;
	}
}
