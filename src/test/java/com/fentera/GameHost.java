package com.fentera;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.net.cdn.DownLoadManager;
import com.fentera.ui.UI_MainMenu;
import com.fentera.veggies4_360.MainActivity;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInGL20;
import standin.StandInServer;

/**
 * Plays the host for tests, as the device does: MainActivity started in Robolectric with the GPU stood
 * in for, the game on its own thread. Work the game does is run on that thread.
 */
public class GameHost {
	public static MainActivity activity;
	/** The public-IP service and the CDN the game reaches at its start, on this machine. */
	public static StandInServer server;

	/** Starts the game and waits until UI_MainMenu runs. */
	public static MainActivity launch() throws Exception {
		StandInGL20.install();
		if (server == null) {
			server = new StandInServer(0);
		}
		DownLoadManager.cdn = server.getUrl() + "/cdn/";
		DownLoadManager.ipServer = server.getUrl() + "/socialaccount/ip.jsp?cmd=ip";
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		long end = System.currentTimeMillis() + 20000;
		while (!(GameManager.getTopModule() instanceof UI_MainMenu)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the game did not reach UI_MainMenu");
			}
			Thread.sleep(20);
		}
		// UI_MainMenu is on the stack before create() has returned
		frames(1);
		return activity;
	}

	/** Runs work on the game's thread and returns its result; its exception is thrown here. */
	public static <T> T call(final Callable<T> work) throws Exception {
		final AtomicReference<T> result = new AtomicReference<T>();
		final AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					result.set(work.call());
				} catch (Throwable t) {
					failure.set(t);
				}
				done.countDown();
			}
		});
		if (!done.await(20, TimeUnit.SECONDS)) {
			throw new AssertionError("the game's thread did not run the work");
		}
		if (failure.get() instanceof Exception) {
			throw (Exception) failure.get();
		}
		if (failure.get() != null) {
			throw new RuntimeException(failure.get());
		}
		return result.get();
	}

	public static void run(final Runnable work) throws Exception {
		call(new Callable<Object>() {
			@Override
			public Object call() {
				work.run();
				return null;
			}
		});
	}

	/** Waits until the game has drawn n more frames. */
	public static void frames(int n) throws Exception {
		long target = Gdx.graphics.getFrameId() + n;
		long end = System.currentTimeMillis() + 20000;
		while (Gdx.graphics.getFrameId() < target) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the game stopped drawing");
			}
			Thread.sleep(5);
		}
		run(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	/** A tap at (x, y) in the game's y-up space, through the game's input as a device touch arrives. */
	public static void tap(final float x, final float y) throws Exception {
		run(new Runnable() {
			@Override
			public void run() {
				InputProcessor input = GameManager.getInputProcessor();
				int sx = (int) x;
				int sy = (int) (GameConfig.SH - y);
				input.touchDown(sx, sy, 0, 0);
				input.touchUp(sx, sy, 0, 0);
			}
		});
	}

	/** Ends the game and removes the local files it wrote. */
	public static void close() throws Exception {
		if (activity != null) {
			activity.game.exit();
			Thread.sleep(100);
			Gdx.files.local(DownLoadManager.RES_PATH).deleteDirectory();
			activity = null;
		}
	}
}
