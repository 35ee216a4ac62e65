package com.fentera.util.libgdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

import java.util.HashMap;

/**
 * Loads the game's files through a libgdx AssetManager. The add methods queue an asset, waitLoadFinsh
 * finishes the queue, and unload drops it.
 */
public class ResourceManager {
	private static AssetManager manager;
	/** Regions made from single PNGs, by path. */
	private static final HashMap<String, TextureAtlas.AtlasRegion> pngCache = new HashMap<String, TextureAtlas.AtlasRegion>();

	public static AssetManager getManager() {
		if (manager == null) {
			manager = new AssetManager();
		}
		return manager;
	}

	public static FileHandle getFile(String path) {
		return Gdx.files.internal(path);
	}

	/** Each add counts a reference that one unload gives back. */
	private static <T> void add(String path, Class<T> type) {
		getManager().load(path, type);
	}

	public static void addTextureAtlas(String path) {
		add(path, TextureAtlas.class);
	}

	public static void addParticle(String path) {
		add(path, ParticleEffect.class);
	}

	public static void addMusic(String path) {
		add(path, Music.class);
	}

	public static void addSound(String path) {
		add(path, Sound.class);
	}

	public static void unload(String path) {
		if (path != null && getManager().contains(path)) {
			getManager().unload(path);
		}
	}

	public static void waitLoadFinsh() {
		getManager().finishLoading();
	}

	/** A loaded asset; null when path is not loaded. */
	public static <T> T get(String path, Class<T> type) {
		return getManager().isLoaded(path, type) ? getManager().get(path, type) : null;
	}

	/** The region named path in a loaded atlas, else the PNG at path. */
	public static TextureAtlas.AtlasRegion getAtlasRegion(String path) {
		Array<TextureAtlas> atlases = getManager().getAll(TextureAtlas.class, new Array<TextureAtlas>());
		for (TextureAtlas atlas : atlases) {
			TextureAtlas.AtlasRegion region = atlas.findRegion(path);
			if (region != null) {
				return region;
			}
		}
		return getTextureAtlasRegionFromCache(path);
	}

	/** The PNG at path as a region of its own texture, loaded once. */
	public static TextureAtlas.AtlasRegion getTextureAtlasRegionFromCache(String path) {
		TextureAtlas.AtlasRegion region = pngCache.get(path);
		if (region == null) {
			Texture texture = new Texture(getFile(path));
			region = new TextureAtlas.AtlasRegion(texture, 0, 0, texture.getWidth(), texture.getHeight());
			region.name = path;
			pngCache.put(path, region);
		}
		return region;
	}
}
