package com.fentera.fight;

import com.fentera.data.localData.Data_Load;

/**
 * Stage data of a fight.
 */
public class FightData {

	private static FightData instance;

	public static FightData getInstance() {
		if (instance == null) {
			instance = new FightData();
		}
		return instance;
	}

	/** Drop data of a stage (normal or hard): the tbl_adventure drop expression a killed monster rolls. */
	public String getAdventureData(int stageId, boolean hard) {
		return Data_Load.readValueString("data/localData/tbl_adventure", String.valueOf(stageId),
				hard ? "dropHard" : "drop");
	}
}
