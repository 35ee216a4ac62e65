package com.fentera.game;

import com.fentera.util.libgdx.ResourceManager;

/**
 * Effects by id: effect id is the particle file particle/EFF_id.p.
 */
public class Effect {

	public static void loadAssetManager(int id) {
		ResourceManager.addParticle(getParticle(id));
	}

	/** The particle file of effect id. */
	public static String getParticle(int id) {
		return "particle/EFF_" + id + ".p";
	}
}
