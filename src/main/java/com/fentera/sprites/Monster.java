package com.fentera.sprites;

import com.fentera.GameEngine.GameConfig;
import com.fentera.data.localData.Data_Load;
import com.fentera.util.libgdx.ResourceManager;

/**
 * A monster of the fight: it walks down toward the base. Its hp, attack and speed (design pixels a
 * second) are its tbl_data_monster row. State 0 walks, 11 is gone.
 */
public class Monster extends spriteUnit {
	static final String TBL = "data/localData/tbl_data_monster";

	public boolean mifengBianYong;
	protected int hp;
	protected int atk;
	protected float speed;

	public Monster(int id, float x, float y) {
		this.id = id;
		this.x = x;
		this.y = y;
		hp = Data_Load.readValueInt(TBL, String.valueOf(id), "hp");
		atk = Data_Load.readValueInt(TBL, String.valueOf(id), "atk");
		speed = Data_Load.readValueInt(TBL, String.valueOf(id), "speed") * GameConfig.f_zoomy;
		w = h = 40 * GameConfig.f_zoom;
		region = ResourceManager.getAtlasRegion("fight/monster.png");
	}

	public int getHp() {
		return hp;
	}

	public void setHp(int hp) {
		this.hp = hp;
	}

	/** What the monster takes off the base when it reaches it. */
	public int getAtk() {
		return atk;
	}

	public boolean isBoss() {
		return false;
	}

	@Override
	public void update(float time) {
		if (state == 0) {
			y -= speed * time;
		}
	}

	/** Paints the monster over the dark of the night stage. */
	public void paintNight() {
		paint();
	}
}
