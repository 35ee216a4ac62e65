package com.fentera.fight;

import com.fentera.GameEngine.MotionEvent;
import com.fentera.sprites.Vegetable;
import com.fentera.sprites.spriteUnit;

import java.util.ArrayList;

/**
 * The defence of a fight: the base (jidi) and its wall, the war car, the slingshot and the vegetables
 * ready to be fired.
 */
public class GameDefence {

	/** Base top y and height. */
	public static float jidiY;
	public static float jidiH;
	/** Base hit points. */
	public static int jidiHP;
	public static int jidiHP_max;
	/** Vegetables ready to be fired. */
	public static ArrayList<spriteUnit> repareList = new ArrayList<spriteUnit>();

	public GameSlingshot slingshot;
	public spriteUnit warCar;
	/** Index in repareList of the chosen vegetable. */
	public int VegetableselcetIndex;

	/** x, y of the ready place index. */
	public static float[] getReadyPosition(int index) {
		return null;
	}

	public void loadAssetManager(GameFight fight) {
	}

	public void init() {
	}

	public void addPetHp(PetFighter pet) {
	}

	public void addMovieHp() {
	}

	public void setState(int state) {
	}

	public void changeVegatble(int index) {
	}

	public Vegetable getChoseVegtable() {
		return null;
	}

	public void update(float time) {
	}

	public void paintchengqiang() {
	}

	public void paint() {
	}

	public void release() {
	}

	public void onTouchEvent(MotionEvent event) {
	}

	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}
}
