package com.fentera.game.scenedata;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One thing placed in a scene, read from the scene's data stream. Subclasses read their own
 * fields after this one's.
 */
public class Actor {
	/** The data this actor was built from; a subclass narrows the type. */
	protected Object actorData;
	protected float x;
	protected float y;

	/**
	 * Reads this actor's fields from the scene stream: x and y (floats), then the actor's data,
	 * whose kind follows getType (6, a world map stage icon: a WorldmapiconData).
	 */
	public void init(DataInputStream dis) throws IOException {
		x = dis.readFloat();
		y = dis.readFloat();
		if (getType() == 6) {
			WorldmapiconData data = new WorldmapiconData();
			data.init(dis);
			actorData = data;
		}
	}

	/** The kind of actor. */
	public int getType() {
		return 0;
	}

	public void loadAssetManager() {
	}

	public void release() {
	}

	public Object getActorData() {
		return actorData;
	}

	/** Position on the map, before zoom. */
	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
