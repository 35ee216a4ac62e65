/*
 * Changes the player's vegetables held in DanjiData.vegs and tells the client each time by a
 * VEG_CHANGE ListAck handed to the listener. addSomeVegExp skips ids the player lacks. The one-key
 * methods go through getVeg, which refuses an unknown id with MDException before anything changes.
 */
package com.fentera.net.danji;

import com.net.Request;
import com.net.Response;
import com.protocol.ResponseListener;
import com.protocol.response.ack.ListAck;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's vegetables; every change goes to the client as a push of the changed vegetables.
 */
public class VegetableService {
	private static VegetableService instance;
	private static Object lock = new Object();

	/** 最高星 */
	public static final int MAX_STAR = 4;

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

	/**
	 * Each of the player's vegetables among vegIds gains exp.
	 */
	public void addSomeVegExp(ResponseListener listener, Request request,
			List<Integer> vegIds, int exp) {
		ArrayList<DanjiData.Veg> changed = new ArrayList<DanjiData.Veg>();
		for (int vegId : vegIds) {
			DanjiData.Veg veg = DanjiData.vegs.get(vegId);
			// Ids not held are skipped. A repeated id gains exp twice and appears twice in
			// changed.
			if (veg != null) {
				veg.exp += exp;
				changed.add(veg);
			}
		}
		// The push goes out even when no id matched, with an empty list.
		push(listener, request, changed);
	}

	/**
	 * 一键进阶: 阶 + 1
	 */
	public void oneKeyAdvance(ResponseListener listener, Request request, int vegId)
			throws MDException {
		DanjiData.Veg veg = getVeg(vegId);
		// Nothing here caps the grade.
		veg.grade++;
		push(listener, request, veg);
	}

	/**
	 * 一键升星: 升到最高星
	 */
	public void oneKeyUpStar(ResponseListener listener, Request request, int vegId)
			throws MDException {
		DanjiData.Veg veg = getVeg(vegId);
		// Any star becomes MAX_STAR; for example, 2 becomes 4.
		veg.star = MAX_STAR;
		push(listener, request, veg);
	}

	private DanjiData.Veg getVeg(int vegId) throws MDException {
		DanjiData.Veg veg = DanjiData.vegs.get(vegId);
		if (veg == null) {
			throw new MDException("没有这个蔬菜");
		}
		return veg;
	}

	private void push(ResponseListener listener, Request request, DanjiData.Veg veg) {
		ArrayList<DanjiData.Veg> changed = new ArrayList<DanjiData.Veg>();
		changed.add(veg);
		push(listener, request, changed);
	}

	/**
	 * The list holds the changed DanjiData.Veg objects themselves.
	 */
	private void push(ResponseListener listener, Request request, ArrayList<DanjiData.Veg> changed) {
		Response resp = new Response(ListAck.VEG_CHANGE);
		resp.ackBean = new ListAck(ListAck.VEG_CHANGE, changed);
		resp.setRequest(request);
		listener.handle(resp);
	}
}
