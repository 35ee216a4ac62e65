/*
 * Starts the game and links it to Android. onCreate sets the static activity and
 * Platform.platform, builds the layout that device views sit in, routes the layout's touches
 * through onGameTouch and starts libgdx's headless game. Touches, pause and exit all reach the
 * game by posting to the game's thread, while playVideo posts its view work to the UI thread.
 * Query asks the order server about each pending order kept in BuDanData and settles the ones that
 * are paid.
 */
package com.fentera.veggies4_360;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.VideoView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.fentera.Config;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.GameManager;
import com.fentera.budan.BuDanData;
import com.fentera.technology.ConnectListener;
import com.fentera.technology.HttpConnect;
import com.fentera.technology.Payment;
import com.fentera.technology.Promotion;
import com.fentera.util.platform.Platform;

import java.util.ArrayList;

/**
 * The game's activity. libgdx's Android backend needs EGL, which the host lacks, so the game runs on
 * libgdx's headless backend; the activity's layout holds the device views laid over the game.
 */
public class MainActivity extends Activity {
	/**
	 * Set in onCreate and null until then; GameRecord, Query and playVideo all reach the activity
	 * through it.
	 */
	private static MainActivity activity;
	/** Holds the device views laid over the game, such as the text fields. */
	private static AbsoluteLayout gameLayout;
	public static TelephonyManager telManager;
	public Payment payment;
	public HeadlessApplication game;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// SaveData and other game code reach the device through Platform.platform, so it is set
		// before the game is created below.
		Platform.platform = new AndroidPlatForm();
		GameConfig.danJi = Platform.platform.isDanji();
		payment = new Payment(this);
		gameLayout = new AbsoluteLayout(this);
		setContentView(gameLayout);
		Promotion.refresh(this);
		// onGameTouch always returns true, so the layout keeps getting the rest of each gesture
		// after its down.
		gameLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return onGameTouch(event);
			}
		});
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = 30;
		game = new HeadlessApplication(new GameManager(), config);
	}

	/** Hands an Android touch to the game's input on the game's thread. */
	boolean onGameTouch(MotionEvent event) {
		// The values are copied out now because Android may reuse the MotionEvent after onTouch
		// returns; the runnable reads only these copies.
		final int action = event.getActionMasked();
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		final int pointer = event.getPointerId(event.getActionIndex());
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				InputProcessor input = GameManager.getInputProcessor();
				// Touches that arrive before the game has an input processor are dropped.
				if (input == null) {
					return;
				}
				// A down and a pointer-down both start a touch; cancel and any other action match
				// no branch and are ignored.
				if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
					// The last argument is libgdx's button number, and 0 is the left button.
					input.touchDown(x, y, pointer, 0);
				} else if (action == MotionEvent.ACTION_MOVE) {
					input.touchDragged(x, y, pointer);
				} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
					input.touchUp(x, y, pointer, 0);
				}
			}
		});
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (game != null) {
			// Posted so that pause runs on the game thread between frames rather than alongside
			// the render loop.
			game.postRunnable(new Runnable() {
				@Override
				public void run() {
					game.getApplicationListener().pause();
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		if (game != null) {
			// exit ends the headless game loop before the activity is torn down.
			game.exit();
		}
		super.onDestroy();
	}

	public static MainActivity getActivity() {
		return activity;
	}

	public Context getContext() {
		return this;
	}

	public static AbsoluteLayout getGameLayout() {
		return gameLayout;
	}

	public boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null ConnectivityManager and no active network both count as offline.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Asks the billing side for purchases whose result was lost. */
	public static void Query() {
		// Asks the order server about each pending order (BuDanData); one it answers "paid" for is
		// settled and leaves the list.
		new BuDanData().loadGame();
		// The callbacks remove entries from list_orderId, so the loop walks a copy and is not
		// affected by those removals.
		for (final String order : new ArrayList<String>(BuDanData.list_orderId)) {
			new HttpConnect().connect(activity, Config.orderQueryURL,
					"orderId=" + order, new ConnectListener() {
						@Override
						public void notify(boolean isOk, String retStr) {
							// A failed request, or any answer other than exactly "paid", leaves
							// the order pending for the next Query.
							if (!isOk || !retStr.equals("paid")) {
								return;
							}
							// The five BuDanData lists run in parallel, one index per order; the
							// index is looked up again under the lock because an earlier removal
							// may have shifted it.
							synchronized (BuDanData.class) {
								int i = BuDanData.list_orderId.indexOf(order);
								if (i >= 0) {
									// map_scl_btn is keyed by the list_scl entry, so it is removed
									// while list_scl still holds that entry.
									BuDanData.map_scl_btn.remove(BuDanData.list_scl.get(i));
									BuDanData.list_orderId.remove(i);
									BuDanData.list_id.remove(i);
									BuDanData.list_time.remove(i);
									BuDanData.list_scl.remove(i);
									// Saved after each settled order so that the stored list
									// matches the lists in memory.
									new BuDanData().saveGame();
								}
							}
						}
					});
		}
	}

	public static void playVideo(String name) {
		// Plays the video at the path name over the game; it goes when it ends.
		final String path = name;
		// View changes must run on the UI thread, so this work is posted there.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final VideoView video = new VideoView(activity);
				video.setVideoPath(path);
				video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						gameLayout.removeView(video);
					}
				});
				// The view is added last and at full size, so it covers the layout's other views
				// until it is removed.
				gameLayout.addView(video, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT,
						AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, 0));
				video.start();
			}
		});
	}
}
