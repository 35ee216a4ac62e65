package com.fentera.net.danji;

import com.net.Request;
import com.protocol.ResponseListener;

import java.util.List;

public class VegetableService {
	private static VegetableService instance;
	private static Object lock = new Object();

	public static VegetableService getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new VegetableService();
				}
			}
		}
		return instance;
	}

	public void addSomeVegExp(ResponseListener listener, Request request,
			List<Integer> vegIds, int exp) {
	}
}
