package com.fentera.fight;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.fentera.key.SocoKeyEvent;
import com.fentera.sprites.Vegetable;
import com.fentera.sprites.bullet;

/**
 * The slingshot (tangong) that fires the vegetables. The vegetable on it is pulled back from
 * tanGongX, tanGongY to tanGongX2, tanGongY2; let go after a pull of NEEDFIREDISTANCE or more it
 * flies the other way.
 */
public class GameSlingshot {

	/** Pull distance a shot needs. */
	public static float NEEDFIREDISTANCE;
	/** Fires by itself. */
	public static boolean autoSlingshot;
	public static int burnCount;
	/** Pull distance of the shot. */
	public static int fireDistance;
	/** 1 while the vegetable on the slingshot is pulled (xuli), else 0. */
	public static int tanGongState;
	/** Slingshot position, and the pulled-back point. */
	public static int tanGongX;
	public static int tanGongY;
	public static int tanGongX2;
	public static int tanGongY2;

	public boolean isBurn;
	/** Shots fired, counted for the stars of the ancestor (ZUJI) stage. */
	public int reward_ShotCount;
	/** Vegetable on the slingshot. */
	public Vegetable fireVegetable;

	/**
	 * Shoots the vegetable on the slingshot away from the pulled-back point (straight up without a
	 * pull) and starts the cooldown of the chosen vegetable.
	 */
	public void fire() {
		if (fireVegetable == null) {
			return;
		}
		float degree = 90;
		if (tanGongX2 != tanGongX || tanGongY2 != tanGongY) {
			degree = MathUtils.atan2(tanGongY - tanGongY2, tanGongX - tanGongX2) * MathUtils.radiansToDegrees;
		}
		GameFight fight = GameFight.getInstance();
		fight.addbullet(new bullet(fireVegetable, tanGongX, tanGongY, degree));
		fight.gameDefence.getChoseVegtable().startCD();
		reward_ShotCount++;
	}

	/** Ends the pull: the slingshot is back at rest. */
	public void endXuliStart() {
		tanGongState = 0;
		tanGongX2 = tanGongX;
		tanGongY2 = tanGongY;
		fireDistance = 0;
	}

	/** Lets go: fires when pulled far enough, and the slingshot is empty again. */
	public void releasefire() {
		if (fireDistance >= NEEDFIREDISTANCE) {
			fire();
		}
		fireVegetable = null;
		endXuliStart();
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
