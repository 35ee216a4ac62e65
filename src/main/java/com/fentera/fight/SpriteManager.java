package com.fentera.fight;

import com.fentera.sprites.Monster;
import com.fentera.sprites.Vegetable;
import com.fentera.sprites.bullet;
import com.fentera.sprites.spriteUnit;

import java.util.ArrayList;

/**
 * The sprites of a fight: monsters, blocks, vegetables, bullets, items and effects.
 */
public class SpriteManager {

	/** Reward flushing is paused. */
	public static boolean rewardPause;

	public ArrayList<Monster> monsterList = new ArrayList<Monster>();
	public ArrayList<spriteUnit> blockList = new ArrayList<spriteUnit>();
	public ArrayList<Vegetable> vegetableList = new ArrayList<Vegetable>();
	public ArrayList<bullet> bullectList = new ArrayList<bullet>();
	public FightItemManager fitmanager;
	/** Wave of the round. */
	public int wave_index;
	public boolean newRound;
	public boolean flushMonster;
	/** Flush times of the reward stage. */
	public long[] rewardflushTime;

	public void loadAssetManager(GameFight fight) {
	}

	public void init() {
	}

	public void update(float time) {
	}

	public void paint() {
	}

	public void paintEffect(byte layer) {
	}

	/** Adds effect id at x, y; sprite is the one it belongs to (may be null). */
	public void addGameEffect(int id, spriteUnit sprite, float x, float y, boolean flipX, boolean flipY,
			int layer, float zoom) {
	}

	public void addGameEffect(int id, spriteUnit sprite, float x, float y, int layer, float zoom) {
	}

	public void clearsprite() {
	}

	/** Arena score. */
	public int getJjcScore() {
		return 0;
	}

	public void release() {
	}
}
