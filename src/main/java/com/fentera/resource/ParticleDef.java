package com.fentera.resource;

/**
 * Paths of the particle effect files.
 */
public class ParticleDef {
	public static final String particle_EFF_AUTO_ATTACK_p = "particle/EFF_AUTO_ATTACK.p";
	public static final String particle_EFF_Corp_Lvup_p = "particle/EFF_Corp_Lvup.p";
}
