package com.fentera.sprites;

import com.fentera.GameEngine.GameConfig;
import com.fentera.fight.GameFight;
import com.fentera.game.Library2;

/**
 * A fired vegetable: it flies along moveDegree, bounces off the sides and is gone (state 11) past
 * the top or the bottom of the screen or when it hits a monster.
 */
public class bullet extends spriteUnit {
	/** Design pixels a second. */
	static final float SPEED = 800;

	protected int atk;

	public bullet(Vegetable veg, float x, float y, float degree) {
		id = veg.getID();
		atk = veg.getAtk();
		w = veg.getW();
		h = veg.getH();
		region = veg.region;
		this.x = x;
		this.y = y;
		moveDegree = degree;
	}

	/** What the bullet takes off a monster's hp. */
	public int getAtk() {
		return atk;
	}

	@Override
	public void update(float time) {
		x += Library2.getAngleX(moveDegree, SPEED * GameConfig.f_zoom * time);
		y += Library2.getAngleY(moveDegree, SPEED * GameConfig.f_zoom * time);
		if ((x < 0 && Library2.getAngleX(moveDegree, 1) < 0)
				|| (x > GameConfig.SW && Library2.getAngleX(moveDegree, 1) > 0)) {
			GameFight.GameSpritefantan(this, true);
		}
		if (y > GameConfig.SH + h || y < -h) {
			state = 11;
		}
	}
}
