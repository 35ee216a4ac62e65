package com.fentera.fight;

/**
 * The pet that fights beside the base.
 */
public class PetFighter {

	public void init() {
	}

	public void loadAssetManager() {
	}

	public void initialize() {
	}

	public void run(float time) {
	}

	public void paint() {
	}

	public void release() {
	}
}
