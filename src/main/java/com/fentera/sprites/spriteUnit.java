package com.fentera.sprites;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.fentera.util.libgdx.DrawUtil;

/**
 * A sprite of the fight: x, y is its centre, w, h its size on screen.
 */
public class spriteUnit {

	protected int id;
	protected int state;
	protected float x;
	protected float y;
	protected float w;
	protected float h;
	/** Move direction in degrees. */
	public float moveDegree;
	protected Rectangle collisionRect = new Rectangle();
	protected TextureAtlas.AtlasRegion region;

	public int getID() {
		return id;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void moveTo(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getW() {
		return w;
	}

	public float getH() {
		return h;
	}

	/** The sprite's box. */
	public Rectangle getCollisionRect() {
		return collisionRect.set(x - w / 2, y - h / 2, w, h);
	}

	/** The boxes of this sprite and other meet. */
	public boolean hit(spriteUnit other) {
		return getCollisionRect().overlaps(other.getCollisionRect());
	}

	/** The point px, py is inside the sprite's box. */
	public boolean contains(float px, float py) {
		return getCollisionRect().contains(px, py);
	}

	public void update(float time) {
	}

	/** Draws the sprite's image over its box. */
	public void paint() {
		if (region != null) {
			DrawUtil.draw(region, x - w / 2, y - h / 2, 0, 0, w / region.getRegionWidth(),
					h / region.getRegionHeight(), 0, false, false);
		}
	}

	public void release() {
	}
}
