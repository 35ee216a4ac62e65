package com.fentera.fight;

import com.badlogic.gdx.math.Vector2;
import com.fentera.key.SocoKeyEvent;
import com.fentera.sprites.Vegetable;

/**
 * The slingshot (tangong) that fires the vegetables.
 */
public class GameSlingshot {

	/** Pull distance a full shot needs. */
	public static float NEEDFIREDISTANCE;
	/** Fires by itself. */
	public static boolean autoSlingshot;
	public static int burnCount;
	/** Pull distance of the shot. */
	public static int fireDistance;
	public static int tanGongState;
	/** Slingshot position, and the pulled-back point. */
	public static int tanGongX;
	public static int tanGongY;
	public static int tanGongX2;
	public static int tanGongY2;

	public boolean isBurn;
	/** Shots counted in the reward (ancestor) stage. */
	public int reward_ShotCount;
	/** Vegetable on the slingshot. */
	public Vegetable fireVegetable;

	public void fire() {
	}

	public void endXuliStart() {
	}

	public void releasefire() {
	}

	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		return false;
	}
}
