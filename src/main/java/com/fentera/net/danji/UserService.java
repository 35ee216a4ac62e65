package com.fentera.net.danji;

import com.net.Request;
import com.protocol.ResponseListener;

public class UserService {
	private static UserService instance;
	private static Object lock = new Object();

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

	public void updateUserProperty(ResponseListener listener, Request request,
			String name, int value) {
	}

	public void pushChangeByte(ResponseListener listener, Request request,
			byte index, byte value) {
	}

	public void pushSoicalChangInt(ResponseListener listener, Request request,
			byte index, int value) {
	}

	public void pushSoicalChangeLong(ResponseListener listener,
			Request request, byte index, long value) {
	}
}
