package com.fentera.game;

/**
 * Effects by id.
 */
public class Effect {

	public static void loadAssetManager(int id) {
	}

	/** The particle file of effect id. */
	public static String getParticle(int id) {
		return null;
	}
}
