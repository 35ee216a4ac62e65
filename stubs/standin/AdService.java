package standin;

import com.badlogic.gdx.Gdx;
import com.fentera.support.ad.ADListener;

/**
 * Stands in for the device's ad service, which the game asks to show an ad through
 * Platform.advertise. It shows nothing: on the game's next frame it answers that the ad finished, or,
 * when cancel is set, that the player cancelled it.
 */
public class AdService {
	/** Answer cancel instead of finish. */
	public static boolean cancel;

	public static void show(final int type, final ADListener listener) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (cancel) {
					listener.cancel(type);
				} else {
					listener.finish(type);
				}
			}
		});
	}
}
