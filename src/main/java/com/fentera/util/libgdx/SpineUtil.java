package com.fentera.util.libgdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;

/**
 * One spine skeleton on screen. init picks a skeleton loaded by SpineData and its first animation.
 */
public class SpineUtil {
	private static final SkeletonRenderer renderer = new SkeletonRenderer();
	private Skeleton skeleton;
	private AnimationState state;

	/** Shows the skeleton at path playing action in a loop. */
	public void init(String path, String action) {
		skeleton = new Skeleton(SpineData.get(path));
		state = new AnimationState(new AnimationStateData(skeleton.getData()));
		state.setAnimation(0, action, true);
	}

	public void setAction(String action, boolean loop, AnimationState.AnimationStateListener listener) {
		AnimationState.TrackEntry entry = state.setAnimation(0, action, loop);
		if (listener != null) {
			entry.setListener(listener);
		}
	}

	/** Places the skeleton and advances it; color tints it, null leaves it as it is. */
	public void update(float x, float y, float scaleX, float scaleY, float rotation, boolean flipX,
			boolean flipY, Color color) {
		skeleton.setPosition(x, y);
		skeleton.getRootBone().setScale(scaleX, scaleY);
		skeleton.getRootBone().setRotation(rotation);
		skeleton.setFlip(flipX, flipY);
		if (color != null) {
			skeleton.setColor(color);
		}
		state.update(Gdx.graphics.getDeltaTime());
		state.apply(skeleton);
		skeleton.updateWorldTransform();
	}

	public void draw() {
		DrawUtil.batchBegin();
		renderer.draw(DrawUtil.getBatch(), skeleton);
	}

	/** The current animation has played to its end. */
	public boolean isComplete() {
		AnimationState.TrackEntry entry = state.getCurrent(0);
		return entry == null || entry.isComplete();
	}
}
