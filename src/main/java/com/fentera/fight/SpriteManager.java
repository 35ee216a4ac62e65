package com.fentera.fight;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.utils.JsonValue;
import com.fentera.GameEngine.GameConfig;
import com.fentera.data.GameNetData;
import com.fentera.data.localData.Data_Load;
import com.fentera.data.localData.Data_Stage_Teach;
import com.fentera.game.Effect;
import com.fentera.net.AwardService;
import com.fentera.net.DropDto;
import com.fentera.sprites.Monster;
import com.fentera.sprites.Vegetable;
import com.fentera.sprites.bullet;
import com.fentera.sprites.spriteUnit;
import com.fentera.util.libgdx.ParticleUtil;
import com.fentera.util.libgdx.ResourceManager;

import java.util.ArrayList;

/**
 * The sprites of a fight: monsters, blocks, vegetables, bullets, items and effects. The stage's
 * monsters come in rounds of waves, each wave once the one before is gone and while flushMonster
 * holds: tbl_adventure's monster column, [round][wave][monster] = [id, x, y] in design pixels; in the
 * tutorial battle each monster of Data_Stage_Teach.Teach_DATA_0[round] is a wave, and a new round
 * lets the monsters come again. When the round's last wave is gone (or no more may come) the round
 * ends.
 */
public class SpriteManager {

	/** Reward flushing is paused. */
	public static boolean rewardPause;

	public ArrayList<Monster> monsterList = new ArrayList<Monster>();
	public ArrayList<spriteUnit> blockList = new ArrayList<spriteUnit>();
	public ArrayList<Vegetable> vegetableList = new ArrayList<Vegetable>();
	public ArrayList<bullet> bullectList = new ArrayList<bullet>();
	public FightItemManager fitmanager;
	/** Wave of the round now on the field. */
	public int wave_index;
	/** The round's first wave is still to come. */
	public boolean newRound;
	/** Monsters may come. */
	public boolean flushMonster;
	/** Flush times of the reward stage. */
	public long[] rewardflushTime = new long[0];
	GameFight fight;
	int[][][][] waves;
	int jjcScore;
	ArrayList<ParticleEffect> effects = new ArrayList<ParticleEffect>();
	ArrayList<Integer> effectLayers = new ArrayList<Integer>();

	public void loadAssetManager(GameFight fight) {
		this.fight = fight;
		fitmanager = new FightItemManager();
		fitmanager.loadAssetManager(fight);
		Effect.loadAssetManager(62);
	}

	public void init() {
		clearsprite();
		fitmanager.initItems();
		wave_index = 0;
		newRound = true;
		jjcScore = 0;
		flushMonster = fight.game_type != GameFight.GAME_TEACH;
		if (fight.game_type == GameFight.GAME_TEACH) {
			waves = new int[Data_Stage_Teach.Teach_DATA_0.length][][][];
			for (int i = 0; i < waves.length; i++) {
				waves[i] = new int[Data_Stage_Teach.Teach_DATA_0[i].length][][];
				for (int j = 0; j < waves[i].length; j++) {
					waves[i][j] = new int[][] { Data_Stage_Teach.Teach_DATA_0[i][j] };
				}
			}
		} else {
			JsonValue rounds = Data_Load.readValue("data/localData/tbl_adventure",
					String.valueOf(GameNetData.getInstance().getStageId())).get("monster");
			waves = new int[rounds.size][][][];
			for (int r = 0; r < waves.length; r++) {
				JsonValue round = rounds.get(r);
				waves[r] = new int[round.size][][];
				for (int w = 0; w < round.size; w++) {
					waves[r][w] = new int[round.get(w).size][];
					for (int m = 0; m < waves[r][w].length; m++) {
						waves[r][w][m] = round.get(w).get(m).asIntArray();
					}
				}
			}
		}
	}

	/** Brings wave w of round r. */
	void flush(int r, int w) {
		for (int i = 0; i < waves[r][w].length; i++) {
			int[] m = waves[r][w][i];
			monsterList.add(new Monster(m[0], m[1] * GameConfig.f_zoomx, m[2] * GameConfig.f_zoomy));
		}
	}

	public void update(float time) {
		int round = fight.bg.round;
		if (newRound && flushMonster && fight.bg.state == 0 && round < waves.length) {
			newRound = false;
			wave_index = 0;
			flush(round, 0);
		}
		for (int i = 0; i < monsterList.size(); i++) {
			Monster m = monsterList.get(i);
			m.update(time);
			if (m.getState() != 11 && m.getY() - m.getH() / 2 <= GameDefence.jidiY) {
				m.setState(11);
				fight.gameDefence.hurt(m.getAtk());
			}
		}
		for (int i = 0; i < bullectList.size(); i++) {
			bullet b = bullectList.get(i);
			b.update(time);
			for (int j = 0; j < monsterList.size() && b.getState() != 11; j++) {
				if (monsterList.get(j).getState() != 11 && b.hit(monsterList.get(j))) {
					hurt(monsterList.get(j), b.getAtk());
					b.setState(11);
				}
			}
		}
		fitmanager.update(time);
		for (int i = monsterList.size() - 1; i >= 0; i--) {
			if (monsterList.get(i).getState() == 11) {
				monsterList.remove(i);
			}
		}
		for (int i = bullectList.size() - 1; i >= 0; i--) {
			if (bullectList.get(i).getState() == 11) {
				bullectList.remove(i);
			}
		}
		for (int i = effects.size() - 1; i >= 0; i--) {
			ParticleUtil.update(effects.get(i));
			if (effects.get(i).isComplete()) {
				effects.remove(i);
				effectLayers.remove(i);
			}
		}
		if (!newRound && monsterList.isEmpty() && fight.bg.state == 0 && round < waves.length) {
			if (wave_index + 1 < waves[round].length && flushMonster) {
				wave_index++;
				flush(round, wave_index);
			} else if (fight.game_type != GameFight.GAME_TEACH) {
				fight.AddRound();
			} else if (round + 1 < waves.length) {
				newRound = true;
				flushMonster = true;
				fight.AddTeachRound();
			}
		}
	}

	/**
	 * Takes damage off a monster's hp. A killed monster rolls the stage's drop: gold and gems go to
	 * the fight's reward, anything else to its drop list. Every third kill (GameNetData.feverCount)
	 * starts the fever.
	 */
	public void hurt(Monster m, int damage) {
		if (m.getState() == 11) {
			return;
		}
		m.setHp(m.getHp() - damage);
		if (m.getHp() > 0) {
			return;
		}
		m.setState(11);
		jjcScore++;
		DropDto drop = AwardService.getInstance().getDrop(fight.dropData);
		if (drop != null && drop.getType() == 2) {
			fight.addGold(drop.getNum());
		} else if (drop != null && drop.getType() == 1) {
			fight.addGem(drop.getNum());
		} else if (drop != null) {
			fight.getDroplist.add(drop);
			fight.flushItemshow();
		}
		GameNetData.feverCount++;
		if (GameFight.canStartFever()) {
			GameNetData.feverCount = 0;
			fight.startFever();
		}
		if (fight.game_type == GameFight.GAME_JINJICHANG) {
			fight.flushScore();
		}
	}

	public void paint() {
		paintEffect((byte) 0);
		for (int i = 0; i < monsterList.size(); i++) {
			monsterList.get(i).paint();
		}
		for (int i = 0; i < bullectList.size(); i++) {
			bullectList.get(i).paint();
		}
		fitmanager.paint();
	}

	public void paintEffect(byte layer) {
		for (int i = 0; i < effects.size(); i++) {
			if (effectLayers.get(i) == layer) {
				ParticleUtil.draw(effects.get(i));
			}
		}
	}

	/** Adds effect id at x, y; sprite is the one it belongs to (may be null). */
	public void addGameEffect(int id, spriteUnit sprite, float x, float y, boolean flipX, boolean flipY,
			int layer, float zoom) {
		ParticleEffect effect = ParticleUtil.getParticleFromPool(Effect.getParticle(id));
		effect.setPosition(x, y);
		effect.start();
		effects.add(effect);
		effectLayers.add(layer);
	}

	public void addGameEffect(int id, spriteUnit sprite, float x, float y, int layer, float zoom) {
		addGameEffect(id, sprite, x, y, false, false, layer, zoom);
	}

	public void clearsprite() {
		monsterList.clear();
		bullectList.clear();
		blockList.clear();
		vegetableList.clear();
	}

	/** Arena score: the monsters killed. */
	public int getJjcScore() {
		return jjcScore;
	}

	public void release() {
		clearsprite();
		effects.clear();
		effectLayers.clear();
		fitmanager.relese();
		ResourceManager.unload(Effect.getParticle(62));
	}
}
