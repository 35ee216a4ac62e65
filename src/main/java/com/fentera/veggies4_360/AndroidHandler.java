/*
 * Posts UI work to the main thread: send builds and shows one input box for each row of postion,
 * and clear empties the game layout. Each call creates a fresh Handler on the main looper and
 * sends it one empty message, so the view changes run on that thread.
 */
package com.fentera.veggies4_360;

import android.os.Handler;
import android.os.Message;

import com.fentera.util.platform.Platform;
import com.fentera.util.ui.CCEditeText;
import com.fentera.util.ui.handler;

public class AndroidHandler extends handler {
	@Override
	public void send(final int index, final int[][] postion) {
		Handler hand = new Handler(MainActivity.getActivity().getContext()
				.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Each row must hold at least four values, read as x, y, width and height for
				// init.
				for (int i=0;i<postion.length;i++){
					CCEditeText editText=Platform.platform.getEditText();
					editText.init(postion[i][0], postion[i][1], postion[i][2], postion[i][3]);
					editText.show();
				}
			}
		};
		hand.sendMessage(new Message());
	}

	@Override
	public void clear() {
		Handler hand = new Handler(MainActivity.getActivity().getContext()
				.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				MainActivity.getGameLayout().removeAllViews(); 
			}
		};
		hand.sendMessage(new Message());
	}

}
