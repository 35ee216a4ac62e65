package com.fentera.sprites;

import com.fentera.GameEngine.GameConfig;
import com.fentera.fight.GameFight;
import com.fentera.fight.SpriteManager;
import com.fentera.util.libgdx.ResourceManager;

/**
 * An item placed in the fight, with the bag item's damage. Id 1 strikes every monster once; id 2, a
 * mine, goes off on the first monster that meets it and strikes the monsters it meets. State 1 is
 * placed, 4 is spent, 9 is a mine put aside by new ones, 11 is gone.
 */
public class FightItem extends spriteUnit {

	public FightItem(int id) {
		this.id = id;
	}

	public void initItem(float x, float y) {
		this.x = x;
		this.y = y;
		w = h = 40 * GameConfig.f_zoom;
		region = ResourceManager.getAtlasRegion("fight/item" + id + ".png");
	}

	public void start() {
		state = 1;
	}

	@Override
	public void update(float time) {
		SpriteManager sm = GameFight.getInstance().spriteManager;
		int damage = GameFight.getInstance().getitemDamager(id);
		if (state == 9) {
			state = 11;
		} else if (state == 1 && id == 1) {
			for (int i = 0; i < sm.monsterList.size(); i++) {
				sm.hurt(sm.monsterList.get(i), damage);
			}
			state = 4;
		} else if (state == 1 && id == 2) {
			for (int i = 0; i < sm.monsterList.size(); i++) {
				if (sm.monsterList.get(i).getState() != 11 && hit(sm.monsterList.get(i))) {
					sm.hurt(sm.monsterList.get(i), damage);
					state = 4;
				}
			}
		}
	}
}
