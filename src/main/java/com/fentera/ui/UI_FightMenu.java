package com.fentera.ui;

import com.fentera.GameEngine.Module;
import com.fentera.fight.GameFight;
import com.fentera.util.ui.Component;

/**
 * The menu drawn over a fight: items, rewards and score. GameFight drives it.
 */
public class UI_FightMenu extends Module {
	private static UI_FightMenu instance;

	public Component ui;

	public static UI_FightMenu getInstance() {
		if (instance == null) {
			instance = new UI_FightMenu();
		}
		return instance;
	}

	public void initialize(GameFight fight) {
	}

	public void setFight(GameFight fight) {
	}

	/** Shows the counts of the fight items. */
	public void flushItemNum() {
	}

	public void flushRewardGem() {
	}

	public void flushRewardGold() {
	}

	/** Shows the number of items dropped so far. */
	public void flushdropItem(int num) {
	}

	/** Shows the arena score. */
	public void flushScore(int score) {
	}
}
