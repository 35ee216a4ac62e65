package com.fentera.fight;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.Teaching.teachData;
import com.fentera.data.GameNetData;
import com.fentera.data.localData.Data_Load;
import com.fentera.sprites.Vegetable;
import com.fentera.sprites.spriteFactory;
import com.fentera.sprites.spriteUnit;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;

import java.util.ArrayList;

/**
 * The defence of a fight: the base (jidi) below jidiY with its wall, the war car, the slingshot and
 * the team's vegetables ready to be fired. The base starts with tbl_constant's JIDI_HP.
 */
public class GameDefence {

	/** Base top y and height. */
	public static float jidiY;
	public static float jidiH;
	/** Base hit points. */
	public static int jidiHP;
	public static int jidiHP_max;
	/** Vegetables ready to be fired. */
	public static ArrayList<spriteUnit> repareList = new ArrayList<spriteUnit>();

	public GameSlingshot slingshot;
	public spriteUnit warCar;
	/** Index in repareList of the chosen vegetable. */
	public int VegetableselcetIndex;
	/** 1 while the fight moves on to the next round. */
	int state;
	GameFight fight;
	TextureAtlas.AtlasRegion base;
	TextureAtlas.AtlasRegion wall;
	TextureAtlas.AtlasRegion tangong;

	/** x, y of the ready place index, along the bottom of the base. */
	public static float[] getReadyPosition(int index) {
		return new float[] { (40 + 60 * index) * GameConfig.f_zoomx, 40 * GameConfig.f_zoomy };
	}

	public void loadAssetManager(GameFight fight) {
		this.fight = fight;
		jidiY = jidiH = 240 * GameConfig.f_zoomy;
		jidiHP_max = Data_Load.readValueInt("data/localData/tbl_constant", "JIDI_HP", "v");
		jidiHP = jidiHP_max;
	}

	/** Puts the team of the fight's game type on the ready places and the slingshot at rest. */
	public void init() {
		int[] team = GameNetData.getInstance().teamFight;
		if (fight.game_type == GameFight.GAME_JINJICHANG) {
			team = GameNetData.getInstance().teamArena;
		} else if (fight.game_type == GameFight.GAME_TIAOZHAN) {
			team = GameNetData.getInstance().teamChallenge;
		}
		repareList.clear();
		for (int i = 0; i < team.length; i++) {
			if (team[i] > -1) {
				float[] pos = getReadyPosition(repareList.size());
				repareList.add(new Vegetable(GameNetData.getInstance().getCard(team[i]), pos[0], pos[1]));
			}
		}
		VegetableselcetIndex = 0;
		state = 0;
		slingshot = new GameSlingshot();
		GameSlingshot.NEEDFIREDISTANCE = 40 * GameConfig.f_zoom;
		GameSlingshot.tanGongX = GameConfig.SW / 2;
		GameSlingshot.tanGongY = (int) jidiY - (int) (110 * GameConfig.f_zoom);
		slingshot.endXuliStart();
		warCar = new spriteUnit() {
			{
				x = GameConfig.SW / 2;
				y = jidiY / 2;
				w = GameConfig.SW;
				h = jidiY;
			}
		};
		base = ResourceManager.getAtlasRegion("fight/base.png");
		wall = ResourceManager.getAtlasRegion("fight/wall.png");
		tangong = ResourceManager.getAtlasRegion("fight/slingshot.png");
	}

	public void addPetHp(PetFighter pet) {
	}

	public void addMovieHp() {
	}

	public void setState(int state) {
		this.state = state;
	}

	public void changeVegatble(int index) {
		VegetableselcetIndex = index;
	}

	public Vegetable getChoseVegtable() {
		if (VegetableselcetIndex < repareList.size()) {
			return (Vegetable) repareList.get(VegetableselcetIndex);
		}
		return null;
	}

	/**
	 * A monster reached the base: it takes off atk (in the tutorial battle only once the tutorial
	 * allows it). The base falling to 0 loses the fight.
	 */
	public void hurt(int atk) {
		if (jidiHP <= 0 || (fight.game_type == GameFight.GAME_TEACH && !teachData.canDemange)) {
			return;
		}
		jidiHP = Math.max(0, jidiHP - atk);
		if (jidiHP == 0 && fight.game_type != GameFight.GAME_TEACH) {
			fight.reqestGameEnd(false);
		}
	}

	public void update(float time) {
		if (state == 1 && fight.bg.state == 0) {
			state = 0;
		}
		for (int i = 0; i < repareList.size(); i++) {
			repareList.get(i).update(time);
		}
	}

	/** The wall along the top of the base. */
	public void paintchengqiang() {
		DrawUtil.draw(wall, 0, jidiY - 8 * GameConfig.f_zoomy, 0, 0, (float) GameConfig.SW / wall.getRegionWidth(),
				8 * GameConfig.f_zoomy / wall.getRegionHeight(), 0, false, false);
	}

	/** The base with its hit points as a bar, the ready vegetables and the slingshot. */
	public void paint() {
		float hpW = jidiHP_max > 0 ? (float) GameConfig.SW * jidiHP / jidiHP_max : 0;
		DrawUtil.draw(base, 0, 0, 0, 0, hpW / base.getRegionWidth(), 6 * GameConfig.f_zoomy / base.getRegionHeight(),
				0, false, false);
		for (int i = 0; i < repareList.size(); i++) {
			repareList.get(i).paint();
		}
		DrawUtil.draw(tangong, GameSlingshot.tanGongX - tangong.getRegionWidth() / 2f,
				GameSlingshot.tanGongY - tangong.getRegionHeight() / 2f, 0, 0, 1, 1, 0, false, false);
		if (slingshot.fireVegetable != null) {
			slingshot.fireVegetable.paint();
		}
	}

	public void release() {
		repareList.clear();
	}

	/** A touch let go on a vegetable chooses it. */
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			for (int i = 0; i < repareList.size(); i++) {
				if (repareList.get(i).contains(event.getX(), event.getY())) {
					changeVegatble(i);
				}
			}
		}
	}

	/**
	 * A touch on the slingshot starts the pull, with the chosen vegetable put on it when it is ready.
	 * In a tutorial the slingshot waits until the tutorial lets it shoot (teachshot).
	 */
	public boolean touchDown(float x, float y, int pointer, int button) {
		if (state == 1 || (teachData.isNowTeach() && !fight.teachshot)
				|| Vector2.dst(x, y, GameSlingshot.tanGongX, GameSlingshot.tanGongY) > GameSlingshot.NEEDFIREDISTANCE) {
			return false;
		}
		Vegetable veg = getChoseVegtable();
		if (slingshot.fireVegetable == null && veg != null && !veg.isWait) {
			slingshot.fireVegetable = spriteFactory.copyVegetable(veg, GameSlingshot.tanGongX, GameSlingshot.tanGongY);
			slingshot.fireVegetable.setState(1);
		}
		if (slingshot.fireVegetable != null) {
			GameSlingshot.tanGongState = 1;
		}
		return true;
	}

	/** Pulls the vegetable on the slingshot back to x, y. */
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		if (GameSlingshot.tanGongState != 1) {
			return false;
		}
		GameSlingshot.tanGongX2 = (int) x;
		GameSlingshot.tanGongY2 = (int) y;
		GameSlingshot.fireDistance = (int) Vector2.dst(x, y, GameSlingshot.tanGongX, GameSlingshot.tanGongY);
		slingshot.fireVegetable.moveTo(x, y);
		return true;
	}

	/** Lets the slingshot go. */
	public boolean panStop(float x, float y, int pointer, int button) {
		if (GameSlingshot.tanGongState != 1) {
			return false;
		}
		slingshot.releasefire();
		return true;
	}
}
