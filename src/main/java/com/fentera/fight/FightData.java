package com.fentera.fight;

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

	/** Drop data of a stage (normal or hard). */
	public String getAdventureData(int stageId, boolean hard) {
		return null;
	}
}
