package com.fentera.util.libgdx;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Draws on the game's shared batch.
 */
public class DrawUtil {
	public static void batchBegin() {
	}

	public static void batchEnd() {
	}

	/** Returns whether the clip took effect; only then must clipEnd be called. */
	public static boolean clipBegin(float x, float y, float w, float h) {
		return false;
	}

	public static void clipEnd() {
	}

	public static void draw(TextureAtlas.AtlasRegion region, float x, float y, float originX, float originY,
			float scaleX, float scaleY, float rotation, boolean flipX, boolean flipY) {
	}
}
