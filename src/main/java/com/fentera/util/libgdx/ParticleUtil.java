package com.fentera.util.libgdx;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

/**
 * Particle effects loaded through ResourceManager.addParticle.
 */
public class ParticleUtil {
	public static ParticleEffect getParticleFromPool(String name) {
		return null;
	}

	public static void update(ParticleEffect effect) {
	}

	public static void draw(ParticleEffect effect) {
	}
}
