package com.fentera.sprites;

/**
 * An item placed in the fight (id 1, id 2: mine).
 */
public class FightItem extends spriteUnit {

	public FightItem(int id) {
		this.id = id;
	}

	public void initItem(float x, float y) {
	}

	public void start() {
	}
}
