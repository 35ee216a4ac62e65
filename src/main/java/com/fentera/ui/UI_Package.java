package com.fentera.ui;

import com.fentera.GameEngine.Module;
import com.fentera.data.BagUnit;
import com.fentera.data.GameNetData;

import java.util.ArrayList;

/**
 * The bag screen.
 */
public class UI_Package extends Module {

	/**
	 * How many of item id of the given type the player holds. The types are the reward types: 4
	 * equipment, 5 equipment material, 6 jewel, 7 vegetable material, 9 consumable; any other type
	 * holds none.
	 */
	public static int getItemUseCount(int type, int id) {
		ArrayList<BagUnit> list = null;
		switch (type) {
		case 4:
			list = GameNetData.equipList;
			break;
		case 5:
			list = GameNetData.equipMtList;
			break;
		case 6:
			list = GameNetData.jewelList;
			break;
		case 7:
			list = GameNetData.vegMtList;
			break;
		case 9:
			list = GameNetData.consumeList;
			break;
		}
		int count = 0;
		if (list != null) {
			for (BagUnit unit : list) {
				if (unit.getId() == id) {
					count += unit.getNum();
				}
			}
		}
		return count;
	}
}
