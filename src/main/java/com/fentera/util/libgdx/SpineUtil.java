package com.fentera.util.libgdx;

import com.badlogic.gdx.graphics.Color;
import com.esotericsoftware.spine.AnimationState;

/**
 * One spine skeleton on screen. init picks a skeleton loaded by SpineData and its first animation.
 */
public class SpineUtil {
	public void init(String path, String action) {
	}

	public void setAction(String action, boolean loop, AnimationState.AnimationStateListener listener) {
	}

	/** Places the skeleton and advances it; color tints it, null leaves it as it is. */
	public void update(float x, float y, float scaleX, float scaleY, float rotation, boolean flipX,
			boolean flipY, Color color) {
	}

	public void draw() {
	}

	/** The current animation has played to its end. */
	public boolean isComplete() {
		return false;
	}
}
