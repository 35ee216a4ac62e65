package com.fentera.sprites;

import com.badlogic.gdx.math.Rectangle;

/**
 * A sprite of the fight.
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

	public float getW() {
		return w;
	}

	public float getH() {
		return h;
	}

	public Rectangle getCollisionRect() {
		return collisionRect;
	}

	public void update(float time) {
	}

	public void paint() {
	}

	public void release() {
	}
}
