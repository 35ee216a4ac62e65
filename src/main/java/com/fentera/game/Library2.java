package com.fentera.game;

import com.badlogic.gdx.math.MathUtils;

/**
 * Maths helpers.
 */
public class Library2 {

	/** A random int from min to max, both included. */
	public static int throwDice(int min, int max) {
		return MathUtils.random(min, max);
	}

	/** x offset of distance at degree. */
	public static float getAngleX(float degree, float distance) {
		return MathUtils.cosDeg(degree) * distance;
	}

	/** y offset of distance at degree (y up). */
	public static float getAngleY(float degree, float distance) {
		return MathUtils.sinDeg(degree) * distance;
	}
}
