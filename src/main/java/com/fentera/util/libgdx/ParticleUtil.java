package com.fentera.util.libgdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.HashMap;

/**
 * Particle effects loaded through ResourceManager.addParticle (or on first use); each caller gets
 * its own copy from a pool per loaded file.
 */
public class ParticleUtil {
	private static final HashMap<ParticleEffect, ParticleEffectPool> pools = new HashMap<ParticleEffect, ParticleEffectPool>();

	public static ParticleEffect getParticleFromPool(String name) {
		ParticleEffect effect = ResourceManager.get(name, ParticleEffect.class);
		if (effect == null) {
			ResourceManager.addParticle(name);
			ResourceManager.waitLoadFinsh();
			effect = ResourceManager.get(name, ParticleEffect.class);
		}
		// by the loaded effect: a file unloaded and loaded again gets a new pool
		ParticleEffectPool pool = pools.get(effect);
		if (pool == null) {
			pool = new ParticleEffectPool(effect, 1, 16);
			pools.put(effect, pool);
		}
		return pool.obtain();
	}

	public static void update(ParticleEffect effect) {
		effect.update(Gdx.graphics.getDeltaTime());
	}

	public static void draw(ParticleEffect effect) {
		DrawUtil.batchBegin();
		effect.draw(DrawUtil.getBatch());
	}
}
