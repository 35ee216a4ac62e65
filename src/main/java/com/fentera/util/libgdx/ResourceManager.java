package com.fentera.util.libgdx;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Loads the game's files. The add methods queue an asset, waitLoadFinsh finishes the queue, and
 * unload drops it.
 */
public class ResourceManager {
	public static FileHandle getFile(String path) {
		return null;
	}

	public static void addTextureAtlas(String path) {
	}

	public static void addParticle(String path) {
	}

	public static void addMusic(String path) {
	}

	public static void addSound(String path) {
	}

	public static void unload(String path) {
	}

	public static void waitLoadFinsh() {
	}

	/** The region named path in a loaded atlas, else the PNG at path. */
	public static TextureAtlas.AtlasRegion getAtlasRegion(String path) {
		return null;
	}

	public static TextureAtlas.AtlasRegion getTextureAtlasRegionFromCache(String path) {
		return null;
	}
}
