package com.fentera.net.danji;

import com.fentera.GameEngine.GameSave;
import com.fentera.data.GameNetData;
import com.fentera.data.StageData;
import com.fentera.net.danji.util.GameUtil;
import com.fentera.util.libgdx.SaveData;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

/**
 * The offline server's data: the player's properties, vegetables, items and stage records, kept in
 * a save of their own.
 */
public class DanjiData implements GameSave {

	public static UserData userData;

	/**
	 * 玩家的蔬菜, 按 id
	 */
	public static HashMap<Integer, Veg> vegs;

	/**
	 * 物品数量, key 为 type*id
	 */
	public static HashMap<String, Integer> items;

	/**
	 * 关卡记录, 按关卡 id
	 */
	public static HashMap<Integer, StageData> stages;

	/**
	 * 一棵蔬菜
	 */
	public static class Veg implements Serializable {
		private static final long serialVersionUID = 1L;
		public int id;
		public int level = 1;
		public long exp;
		public int grade = 1;
		/** the tables begin at star 1 */
		public int star = 1;
		/** 装备, Card.setEquip's form: a new vegetable's four slots are empty */
		public String equip = "0,0,0,0";
		/** 天赋, "id*lv|...": a new vegetable's are tbl_constant VEG_SKILL */
		public String skills;

		public Veg(int id) {
			this.id = id;
			skills = GameUtil.getConstantValue("VEG_SKILL");
		}
	}

	/**
	 * Reads the save; without one the player is new.
	 */
	public static void load() {
		userData = new UserData();
		vegs = new HashMap<Integer, Veg>();
		items = new HashMap<String, Integer>();
		stages = new HashMap<Integer, StageData>();
		SaveData.loadGame(new DanjiData());
		if (vegs.isEmpty()) {
			newPlayer();
		}
	}

	/**
	 * A new player gets the vegetables of tbl_constant NEW_PLAYER_VEG, which make up the game's
	 * teams (kept in the game's own save).
	 */
	private static void newPlayer() {
		String[] ids = GameUtil.getConstantValue("NEW_PLAYER_VEG").split("\\|");
		GameNetData data = GameNetData.getInstance();
		for (int i = 0; i < ids.length; i++) {
			int id = Integer.parseInt(ids[i]);
			vegs.put(id, new Veg(id));
			data.teamFight[i] = data.teamArena[i] = data.teamChallenge[i] = id;
		}
		data.save();
	}

	public static void save() {
		SaveData.saveData(new DanjiData());
	}

	public static int getItemNum(int type, int id) {
		Integer num = items.get(type + "*" + id);
		return num == null ? 0 : num;
	}

	/**
	 * @return the new number
	 */
	public static int addItem(int type, int id, int num) {
		int n = getItemNum(type, id) + num;
		items.put(type + "*" + id, n);
		return n;
	}

	@Override
	public void writefile(ObjectOutputStream out) throws Exception {
		out.writeObject(userData);
		out.writeObject(vegs);
		out.writeObject(items);
		out.writeObject(stages);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void loadfile(ObjectInputStream in) throws Exception {
		userData = (UserData) in.readObject();
		vegs = (HashMap<Integer, Veg>) in.readObject();
		items = (HashMap<String, Integer>) in.readObject();
		stages = (HashMap<Integer, StageData>) in.readObject();
	}

	@Override
	public String getSaveDataName() {
		return "data/danji";
	}
}
