package com.fentera.GameEngine;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureAdapter;
import com.badlogic.gdx.math.Vector2;
import com.fentera.data.GameNetData;
import com.fentera.key.SocoKeyEvent;
import com.fentera.net.Netsender;
import com.fentera.net.cdn.DownLoadManager;
import com.fentera.ui.UI_MainMenu;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;

import java.util.ArrayList;

/**
 * The game's ApplicationListener. Keeps a stack of modules: the top one runs and takes input, all of
 * them paint, bottom first.
 */
public class GameManager extends InputAdapter implements ApplicationListener {

	/** Set when the application pauses; the running module clears it once it has caught up. */
	public static boolean ispause;

	private static final ArrayList<Module> stack = new ArrayList<Module>();

	/** Kept here too: the headless backend's input does not keep its processor. */
	private static InputProcessor input;

	/** Where the host hands touches: this manager, then the gesture detector. */
	public static InputProcessor getInputProcessor() {
		return input;
	}

	public static Module getTopModule() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	public static ArrayList<Module> getModules() {
		return stack;
	}

	private static void enter(Module m) {
		stack.add(m);
		m.loadAssetManager();
		ResourceManager.waitLoadFinsh();
		m.initialize();
	}

	private static void closeTop() {
		if (!stack.isEmpty()) {
			stack.remove(stack.size() - 1).release();
			Module top = getTopModule();
			if (top != null) {
				top.onreStart();
			}
		}
	}

	/** Releases every module and runs m. */
	public static void ResetToRunModule(final Module m) {
		change(new Runnable() {
			public void run() {
				while (!stack.isEmpty()) {
					stack.remove(stack.size() - 1).release();
				}
				enter(m);
			}
		});
	}

	/** Puts m over the current module; null closes the top one. */
	public static void forbidModule(final Module m) {
		change(new Runnable() {
			public void run() {
				if (m == null) {
					closeTop();
				} else {
					enter(m);
				}
			}
		});
	}

	public static void popUpModule(Module m) {
		forbidModule(m);
	}

	/** Replaces the top module with m; null closes the top one. */
	public static void ChangeModule(final Module m) {
		change(new Runnable() {
			public void run() {
				closeTop();
				if (m != null) {
					enter(m);
				}
			}
		});
	}

	/**
	 * A module's frame or touch is running: a module it closes is still in use until it returns, so
	 * changes to the stack wait till then, in the order they were asked for.
	 */
	private static int busy;
	private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

	private static void change(Runnable r) {
		if (busy > 0) {
			waiting.add(r);
		} else {
			r.run();
		}
	}

	private static void beginBusy() {
		busy++;
	}

	private static void endBusy() {
		if (--busy == 0) {
			while (!waiting.isEmpty()) {
				waiting.remove(0).run();
			}
		}
	}

	@Override
	public void create() {
		resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		GestureDetector gestures = new GestureDetector(new GestureAdapter() {
			@Override
			public boolean touchDown(float x, float y, int pointer, int button) {
				Module top = getTopModule();
				return top != null && top.touchDown(x, flip(y), pointer, button);
			}

			@Override
			public boolean tap(float x, float y, int count, int button) {
				Module top = getTopModule();
				return top != null && top.tap(x, flip(y), count, button);
			}

			@Override
			public boolean longPress(float x, float y) {
				Module top = getTopModule();
				return top != null && top.longPress(x, flip(y));
			}

			@Override
			public boolean fling(float velocityX, float velocityY, int button) {
				Module top = getTopModule();
				return top != null && top.fling(velocityX, -velocityY, button);
			}

			@Override
			public boolean pan(float x, float y, float deltaX, float deltaY) {
				Module top = getTopModule();
				return top != null && top.pan(x, flip(y), deltaX, -deltaY);
			}

			@Override
			public boolean panStop(float x, float y, int pointer, int button) {
				Module top = getTopModule();
				return top != null && top.panStop(x, flip(y), pointer, button);
			}

			@Override
			public boolean zoom(float initialDistance, float distance) {
				Module top = getTopModule();
				return top != null && top.zoom(initialDistance, distance);
			}

			@Override
			public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
				Module top = getTopModule();
				return top != null && top.pinch(initialPointer1, initialPointer2, pointer1, pointer2);
			}
		});
		input = new InputMultiplexer(this, gestures) {
			@Override
			public boolean touchDown(int x, int y, int pointer, int button) {
				beginBusy();
				try {
					return super.touchDown(x, y, pointer, button);
				} finally {
					endBusy();
				}
			}

			@Override
			public boolean touchDragged(int x, int y, int pointer) {
				beginBusy();
				try {
					return super.touchDragged(x, y, pointer);
				} finally {
					endBusy();
				}
			}

			@Override
			public boolean touchUp(int x, int y, int pointer, int button) {
				beginBusy();
				try {
					return super.touchUp(x, y, pointer, button);
				} finally {
					endBusy();
				}
			}

			@Override
			public boolean keyUp(int keycode) {
				beginBusy();
				try {
					return super.keyUp(keycode);
				} finally {
					endBusy();
				}
			}
		};
		Gdx.input.setInputProcessor(input);
		// the save comes first: exporting the packaged data compares with the saved data version and
		// saves the game
		GameNetData.getInstance().load();
		DownLoadManager.init();
		if (GameConfig.danJi) {
			// the offline server starts with the game and hands the player's data to the client
			Netsender.getSocket();
		}
		ResetToRunModule(new UI_MainMenu());
	}

	/** libgdx touches are y-down; the game works in y-up screen space. */
	static float flip(float y) {
		return GameConfig.SH - y;
	}

	@Override
	public void resize(int width, int height) {
		// a host without a screen (the headless backend) reports 0 x 0 and keeps the design size
		if (width > 0 && height > 0) {
			GameConfig.setScreenSize(width, height);
		}
	}

	@Override
	public void render() {
		beginBusy();
		try {
			Module top = getTopModule();
			if (top != null) {
				top.run();
			}
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			for (int i = 0; i < stack.size(); i++) {
				stack.get(i).paint();
			}
			DrawUtil.batchEnd();
		} finally {
			endBusy();
		}
	}

	@Override
	public void pause() {
		ispause = true;
		Module top = getTopModule();
		if (top != null) {
			beginBusy();
			try {
				top.pause();
			} finally {
				endBusy();
			}
		}
	}

	/** ispause stays set until the running module has seen it. */
	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		while (!stack.isEmpty()) {
			stack.remove(stack.size() - 1).release();
		}
	}

	private boolean touch(int action, int x, int y) {
		Module top = getTopModule();
		if (top != null) {
			top.onTouchEvent(new MotionEvent(action, x, flip(y)));
		}
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return touch(MotionEvent.ACTION_DOWN, x, y);
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return touch(MotionEvent.ACTION_MOVE, x, y);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return touch(MotionEvent.ACTION_UP, x, y);
	}

	@Override
	public boolean keyUp(int keycode) {
		Module top = getTopModule();
		return top != null && top.onKeyUp(keycode, new SocoKeyEvent(keycode));
	}
}
