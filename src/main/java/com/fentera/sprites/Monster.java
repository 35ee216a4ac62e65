package com.fentera.sprites;

/**
 * A monster of the fight.
 */
public class Monster extends spriteUnit {

	public boolean mifengBianYong;
	protected int hp;

	public int getHp() {
		return hp;
	}

	public void setHp(int hp) {
		this.hp = hp;
	}

	public boolean isBoss() {
		return false;
	}

	/** Paints the monster over the dark of the night stage. */
	public void paintNight() {
	}
}
