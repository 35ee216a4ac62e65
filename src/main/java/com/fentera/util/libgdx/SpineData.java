package com.fentera.util.libgdx;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.attachments.AtlasAttachmentLoader;

import java.util.HashMap;

/**
 * Spine skeletons shared by every SpineUtil that shows them. A skeleton X.json takes its images from
 * the atlas X.atlas beside it, loaded through ResourceManager.
 */
public class SpineData {
	private static final HashMap<String, SkeletonData> skeletons = new HashMap<String, SkeletonData>();

	public static void load(String path) {
		if (skeletons.containsKey(path)) {
			return;
		}
		String atlasPath = atlasPath(path);
		ResourceManager.addTextureAtlas(atlasPath);
		ResourceManager.waitLoadFinsh();
		TextureAtlas atlas = ResourceManager.get(atlasPath, TextureAtlas.class);
		SkeletonJson json = new SkeletonJson(new AtlasAttachmentLoader(atlas));
		FileHandle file = ResourceManager.getFile(path);
		skeletons.put(path, json.readSkeletonData(file));
	}

	public static void unload(String path) {
		if (skeletons.remove(path) != null) {
			ResourceManager.unload(atlasPath(path));
		}
	}

	/** The skeleton at path, loaded on first use. */
	public static SkeletonData get(String path) {
		load(path);
		return skeletons.get(path);
	}

	private static String atlasPath(String path) {
		return path.substring(0, path.lastIndexOf('.')) + ".atlas";
	}
}
