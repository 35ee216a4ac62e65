package com.fentera.GameEngine;

import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Vector2;
import com.fentera.key.SocoKeyEvent;
import com.fentera.util.ui.Component;

/**
 * The base of every screen. GameManager calls loadAssetManager and initialize when the module enters
 * its stack, run and paint each frame, release when it leaves.
 */
public class Module implements GestureListener {

	public void loadAssetManager() {
	}

	public boolean initialize() {
		return true;
	}

	public void run() {
	}

	public void paint() {
	}

	public void release() {
	}

	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {
		return false;
	}

	public void onTouchEvent(MotionEvent event) {
	}

	public void onUITouchEvent(Component ui, MotionEvent event) {
	}

	/** A tutorial step asks the module to act. */
	public void teachAction(int id, int index) {
	}

	/** The module comes back to the top of the stack. */
	public void onreStart() {
	}

	public void pause() {
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public void pinchStop() {
	}
}
