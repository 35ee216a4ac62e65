package com.fentera.net.danji;

import com.net.Request;
import com.net.Response;
import com.protocol.ResponseListener;
import com.protocol.response.ack.UserChangeAck;

import java.util.Arrays;

/**
 * The player's properties. A push tells the client a changed value through the listener.
 */
public class UserService {
	private static UserService instance;
	private static Object lock = new Object();

	// pushChangeByte indexes
	public static final byte BYTE_ARENA_NUM = 4;
	public static final byte BYTE_ARENA_RESET = 7;
	// pushSoicalChangInt indexes
	public static final byte INT_DIAMOND = 1;
	public static final byte INT_GOLD = 2;
	// pushSoicalChangeLong indexes
	public static final byte LONG_ARENA_TIME = 8;

	public static UserService getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new UserService();
				}
			}
		}
		return instance;
	}

	/**
	 * Sets the server's value of the property name ("lv", "diamond", "gold"); the client hears of it
	 * by a push.
	 */
	public void updateUserProperty(ResponseListener listener, Request request,
			String name, int value) {
		DanjiData.userData.setInt(Arrays.asList(UserData.NAMES).indexOf(name), value);
	}

	public void pushChangeByte(ResponseListener listener, Request request,
			byte index, byte value) {
		push(listener, request, UserChangeAck.BYTE, index, value);
	}

	public void pushSoicalChangInt(ResponseListener listener, Request request,
			byte index, int value) {
		push(listener, request, UserChangeAck.INT, index, value);
	}

	public void pushSoicalChangeLong(ResponseListener listener,
			Request request, byte index, long value) {
		push(listener, request, UserChangeAck.LONG, index, value);
	}

	/**
	 * Tells the client the player's gems, gold and arena counts.
	 */
	public void pushUserInfo(ResponseListener listener, Request request) {
		UserData user = DanjiData.userData;
		long[] dayCount = user.getDayCount();
		pushSoicalChangInt(listener, request, INT_DIAMOND, user.getInt(UserData.int_diamond));
		pushSoicalChangInt(listener, request, INT_GOLD, user.getInt(UserData.int_gold));
		pushChangeByte(listener, request, BYTE_ARENA_NUM, (byte) dayCount[7]);
		pushChangeByte(listener, request, BYTE_ARENA_RESET, (byte) dayCount[5]);
		pushSoicalChangeLong(listener, request, LONG_ARENA_TIME, dayCount[8]);
	}

	private void push(ResponseListener listener, Request request, byte kind, byte index, long value) {
		Response resp = new Response(UserChangeAck.COMMAND);
		resp.ackBean = new UserChangeAck(kind, index, value);
		resp.setRequest(request);
		listener.handle(resp);
	}
}
