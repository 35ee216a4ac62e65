/*
 * Models one collectible card: its stats, and a touchable on-screen button that displays it. Stats
 * are not stored directly. They are computed on demand from local data tables keyed by id plus
 * star, grade or sprite row, combined with the card's level, equipment slots, a JSON property
 * string and a '|'/'*' skill string. The UI side runs in order: initialize loads cardUI,
 * initButton wires the button and name label, updateButton sets visibility and textures for the
 * card's type, and the paint methods draw it with a clipped chip bar. Ids 98 and 99 take their
 * table row from star and report level 99.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.fentera.Config;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.GameEngine.TextBox;
import com.fentera.data.localData.Data_Load;
import com.fentera.net.DropDto;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.TextureDef;
import com.fentera.util.lang.LangUtil;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabel;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.CCPanel;
import com.fentera.util.ui.Component;

public class Card implements Cloneable {
	public static final int EQUIP_NONE = -1;
	public static final int EQUIP_P1 = 0;
	public static final int EQUIP_P2 = 1;
	public static final int EQUIP_P3 = 2;
	public static final int EQUIP_P4 = 3;
	static final int TYPE_CANMIX = 0;
	static final int TYPE_NOMIX = 1;
	public static final int TYPE_HAVE = 2;
	public static final String cardButtonStr = "card";
	/**
	 * Shared component set by initializeUI and unloaded by releaseUI; each card draws from its own
	 * cardUI rather than from this.
	 */
	public static Component ui;
	// 属性组
	int id;// id
	int type;// 0：可合成 1：未合成 2：已合成
	/** 卡片等级 */
	int level;
	/** 上一次的卡片等级 */
	int oldLevel;
	/** 卡片上装备 */
	int[] equip;
	/** 卡牌进阶、装备提升 */
	int grade = 1;

	/**
	 * For TYPE_NOMIX these chip counts must be set from outside before drawing; for TYPE_HAVE,
	 * updateButton overwrites both with values for the next star.
	 */
	int current_chip_num;
	int max_chip_num;
	int star;
	int need_chip_id;
	int add_exp;
	long current_exp;
	long max_exp;
	long old_exp;
	long old_max_exp;
	/**
	 * Set by setLevel: true only when the new level is strictly higher than the one it replaced.
	 */
	public boolean needlevelUp;
	String info;
	String jewelIdArry;
	int[] gemArray;

	Component cardUI;
	CCButton buttonUI;
	CCLabel label_name;
	CCImageView image;
	CCImageView imgProgress;
	CCImageView imgProgressK;
	/**
	 * Slot i holds the star image numbered i+1; updateButton fills it and shows at most the one
	 * matching star.
	 */
	CCImageView[] imgStarArray = new CCImageView[4];
	CCLabelAtlas lab_current_chip_num;
	CCLabelAtlas lab_max_chip_num;
	CCImageView imgFenGeFu;
	int spriteID;
	String props;
	String skillAttrArry;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public int getAdd_exp() {
		return add_exp;
	}

	public void setAdd_exp(int add_exp) {
		this.add_exp = add_exp;
	}

	public long getMax_exp() {
		return max_exp;
	}

	public long getOldMax_exp() {
		return old_max_exp;
	}

	public void setOldMax_exp(long old_max_exp) {
		this.old_max_exp = old_max_exp;
	}

	public void setMax_exp(long max_exp) {
		this.max_exp = max_exp;
	}

	public long getCurrent_exp() {
		return current_exp;
	}

	public long getOld_exp() {
		return old_exp;
	}

	public void setOld_exp(long old_exp) {
		this.old_exp = old_exp;
	}

	/**
	 * Each call shifts the previous current_exp into old_exp, so two calls in a row leave old_exp
	 * holding the first value.
	 */
	public void setCurrent_exp(long current_exp) {
		this.old_exp = this.current_exp;
		this.current_exp = current_exp;
	}

	/**
	 * Returns the INDEX_levelAttack column of the sprite's player row divided by 100 as a float,
	 * so a stored 250 yields 2.5.
	 */
	public float getChengZhang() {
		int spriteID = getSpriteID();
		// 木桩
		if (id == 98) {
			// The row depends on star, not spriteID; star 2 on id 98 reads row 70.
			spriteID = getStar() - 1 + 69;
		}
		// 稻草人
		if (id == 99) {
			// Likewise star 1 on id 99 reads row 65.
			spriteID = getStar() - 1 + 65;
		}
		float chengzhang = Data_Load.readValueInt("data/localData/tbl_data_player",
				spriteID + "", "INDEX_levelAttack") / 100f;
		System.out.println("chengzhang = " + chengzhang);
		return chengzhang;
	}

	int attack;

	/**
	 * The cached field is recomputed from getProperty on every call, so a value given to setAttack
	 * is replaced on the next read; getHp does the same with index 2.
	 */
	public int getAttack() {
		attack = getProperty()[0];
		return attack;
	}

	public void setAttack(int attack) {
		this.attack = attack;
	}

	int hp;

	public int getHp() {
		hp = getProperty()[2];
		return hp;
	}

	public void setHp(int hp) {
		this.hp = hp;
	}

	/**
	 * Combat power: the evolution table's fightNum for id_star is scaled by level, grade and
	 * equipped-slot percentages, then by one percent per point of each skill's second value,
	 * truncated, and increased by the advanced table's fightNumPlus for id_grade.
	 */
	public int getZhanli() {
		int fightNum = Data_Load.readValueInt(
				"data/localData/tbl_vegetable_evolution", getId() + "_" + getStar(),
				"fightNum");
		int fightNumPlus = Data_Load.readValueInt(
				"data/localData/tbl_vegetable_advanced", getId() + "_" + getGrade(),
				"fightNumPlus");
		int equipNum = 0;
		for (int i = 0; i < equip.length; i++) {
			// Only slots with a positive id count; an empty slot holds 0.
			if (equip[i] > 0) {
				equipNum = equipNum + 1;
			}
		}
		// Uses the raw skill values, without the minimum-level promotion that getCompseNeedIds2
		// applies.
		int[][] skillArray = Card.getCompseNeedIds(getSkillAttrArry());
		// Example: fightNum 1000, level 10, grade 2, two filled slots gives 1000 * 1.10 * 1.02 *
		// 1.02 = 1144.44 before skills.
		float zhanli1 = fightNum * (1 + getLevel() / 100f)
				* (1 + getGrade() / 100f) * (1 + equipNum / 100f);
		if (skillArray != null) {
			for (int i = 0; i < skillArray.length; i++) {
				zhanli1 = zhanli1 * (1+skillArray[i][1]/100f);//每点战力1%
			}
		}
		// The cast drops the fraction, so 1144.44 becomes 1144 before fightNumPlus is added.
		int zhanli = (int) (zhanli1);

		return fightNumPlus + zhanli;
	}

	public int getCrit() {
		return getProperty()[1];
	}

	public int getLevel() {
		// Ids 98 and 99 ignore the stored level and always report 99; the getProperty and
		// getZhanli formulas read it through here.
		int cardLV = level;
		/** 木桩、稻草人 */
		if (id == 98 || id == 99) {
			cardLV = 99;
		}
		return cardLV;
	}

	public int getOldLevel() {
		return oldLevel;
	}

	public void setLevel(int level) {
		// Records the prior level before overwriting, so getOldLevel and needlevelUp describe the
		// latest change only.
		this.oldLevel = this.level;
		this.level = level;
		if (oldLevel < this.level) {
			needlevelUp = true;
		} else {
			needlevelUp = false;
		}
	}

	public int[] getEquip() {
		return equip;
	}

	public String getEquip(int[] equipArray) {
		// Joins the values with commas and no trailing separator, e.g. {3,0,0,7} becomes
		// "3,0,0,7"; setEquip reads that format back.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < equipArray.length; i++) {
			int eqID = equipArray[i];
			sb.append(String.valueOf(eqID));
			if (i != equipArray.length - 1) {
				sb.append(",");
			}
		}
		return sb.toString();
	}

	public void setEquip(String eqId) {
		// Always four slots: fewer comma-separated values leave the remaining slots at 0, and more
		// than four overrun the array.
		int[] equipID = new int[4];
		StringBuffer sb = new StringBuffer();
		int count = 0;
		for (int k = 0; k < eqId.length(); k++) {
			char cc = eqId.charAt(k);
			if (String.valueOf(cc).equals(",")) {
				equipID[count] = Integer.parseInt(sb.toString());
				count++;
				sb.delete(0, sb.length());
			} else {
				sb.append(cc);
			}
		}
		// The final value has no trailing comma, so it is parsed after the loop.
		equipID[count] = Integer.parseInt(sb.toString());
		equip = equipID;
	}

	public int getCurrent_chip_num() {
		return current_chip_num;
	}

	public void setCurrent_chip_num(int current_chip_num) {
		this.current_chip_num = current_chip_num;
	}

	public int getMax_chip_num() {
		return max_chip_num;
	}

	public void setMax_chip_num(int max_chip_num) {
		this.max_chip_num = max_chip_num;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public int getNeed_chip_id() {
		return need_chip_id;
	}

	public void setNeed_chip_id(int need_chip_id) {
		this.need_chip_id = need_chip_id;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/** 镶嵌的珠子 */
	public void setJewelIdArry(String jewelId) {
		// Keeps the raw string for getJewelIdArry and also parses it, in setEquip's comma format,
		// into the four-slot gemArray.
		this.jewelIdArry = jewelId;
		int[] jewelID = new int[4];
		StringBuffer sb = new StringBuffer();
		int count = 0;
		for (int k = 0; k < jewelId.length(); k++) {
			char cc = jewelId.charAt(k);
			if (String.valueOf(cc).equals(",")) {
				jewelID[count] = Integer.parseInt(sb.toString());
				count++;
				sb.delete(0, sb.length());
			} else {
				sb.append(cc);
			}
		}
		jewelID[count] = Integer.parseInt(sb.toString());
		setGemArray(jewelID);

	}

	public String getJewelIdArry() {
		return jewelIdArry;
	}

	/** 属性 */
	public void setPropertyArry(String property) {
		this.props = property;
	}

	/** 天赋 */
	public void setSkillAttrArry(String skill) {
		skillAttrArry = skill;
	}

	public String getSkillAttrArry() {
		return skillAttrArry;
	}

	public String getPropertyArry() {
		return props;
	}

	public int[] getCanEquipID() {
		// Reads the advanceIds for the current id and grade, separated by '|', e.g. "11|12|13|14"
		// gives {11,12,13,14}; updateButton uses slot i of this for an empty equip slot i.
		String eqid = Data_Load.readValueString(
				"data/localData/tbl_vegetable_advanced", id + "_" + grade,
				"advanceIds");
		int[] canEqID = new int[4];
		StringBuffer sb = new StringBuffer();
		int count = 0;
		for (int k = 0; k < eqid.length(); k++) {
			char cc = eqid.charAt(k);
			if (String.valueOf(cc).equals("|")) {
				canEqID[count] = Integer.parseInt(sb.toString());
				count++;
				sb.delete(0, sb.length());
			} else {
				sb.append(cc);
			}
		}
		canEqID[count] = Integer.parseInt(sb.toString());
		return canEqID;
	}

	public Card(int id) {
		setId(id);
	}

	public static void initializeUI() {
		// Loads the shared layout and its atlases once; releaseUI must pair with it.
		ui = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_shucaifenye_1_json));
		ui.loadAllTextureAtlas(false);
	}

	public static void releaseUI() {
		ui.unLoadAllTextureAtlas();
	}

	public void initialize() {
		// Each card loads its own copy of the layout, so initButton and updateButton touch only
		// this card's components.
		cardUI = Component.load(ResourceManager
				.getFile(CocoUIDef.uijson_shucaifenye_1_json));
		cardUI.loadAllTextureAtlas(false);
	}

	public void releaseButton() {
		// After this, label_name is null, so initialize and initButton must run again before
		// updateButton.
		cardUI.unLoadAllTextureAtlas();
		label_name = null;
	}

	/**
	 * Requires initialize first, since cardUI is loaded there. The button name "card" plus id is
	 * what getButtonName returns to identify the card.
	 */
	public void initButton(Module module, Component ui) {

		cardUI.init();
		// The layout must contain this button; the cast fails if the named component is another
		// type.
		buttonUI = (CCButton) cardUI.getComponent("maincard_Button_push");
		buttonUI.setPadAjust(false);
		CCPanel bottomPanel = (CCPanel) buttonUI
				.getComponent("maincard_head_Panel_bottom");
		// The name is "card" plus the id, e.g. "card12", so touch handlers in the module can tell
		// cards apart by getButtonName.
		buttonUI.setName(cardButtonStr + id);
		buttonUI.addUITouchListener(module);
		cardUI.addUITouchListener(module);
		imgProgress = (CCImageView) cardUI
				.getComponent("maincard_Button_botton_bar");
		imgProgressK = (CCImageView) cardUI
				.getComponent("maincard_Button_botton");
		image = (CCImageView) cardUI
				.getComponent("maincard_top_name_panle");
		String name = LangUtil.Client
				+ Data_Load.readValueString("data/localData/tbl_vegetable_advanced",
						id + "_" + grade, "name");
		name = LangUtil.getLangString(name);
		// Only owned cards show the grade, e.g. a grade-3 card reads "name+3".
		if (type == TYPE_HAVE) {
			name = name + "+" + grade;
		}
		float scale = 0.6f;
		int rgb = 0xff572e07;
		if (Config.config_en) {
			// A smaller text scale is used when Config.config_en is set.
			scale = 0.45F;
		}
		label_name = new CCLabel("name", name, TextBox.HCENTER, scale,
				image.getWidth(), GameConfig.SH, rgb);

		label_name.setText(name, TextBox.HCENTER);
		// Centers the label in the name image: a 200-wide image and a 120-wide label put the label
		// 40 from the image's left edge.
		label_name.setX(image.getX() + (image.getWidth() - label_name.getWidth()) / 2);
		label_name.setY(image.getY() + (image.getHeight() - label_name.getHeight())
				/ 2);
		image.add(label_name);
	}

	/**
	 * Resets every optional image to hidden, then shows the parts for the card's type, refreshes
	 * chip counts for owned cards, and re-centers the name; it needs initButton to have run.
	 */
	public void updateButton() {
		for (int i = 0; i < 4; i++) {
			int index = i + 1;
			imgStarArray[i] = (CCImageView) cardUI
					.getComponent("maincard_head_star" + index);
			// Only the star equal to star is visible; a star outside 1..4 shows none.
			if (index == star) {
				imgStarArray[i].setVisible(true);
			} else {
				imgStarArray[i].setVisible(false);
			}
		}
		CCImageView imgMixText = (CCImageView) cardUI
				.getComponent("maincard_head_word_combin");
		imgMixText.setVisible(false);
		imgFenGeFu = (CCImageView) cardUI
				.getComponent("maincard_number_xiegang");
		imgFenGeFu.setVisible(false);
		CCImageView imgHint = (CCImageView) cardUI
				.getComponent("maincard_add_red01");
		imgHint.setVisible(false);
		CCImageView imgIcon = (CCImageView) cardUI
				.getComponent("maincard_head_player");
		String icon = Data_Load.readValueString(
				"data/localData/tbl_vegetable_evolution", id + "_" + star,
				"meta");
		String path = "texture/role/" + icon + ".png";

		if (type == TYPE_NOMIX || type == TYPE_CANMIX) {
			// Cards not yet owned use the "_an" variant of the same icon.
			path = "texture/role/" + icon + "_an.png";
		}
		TextureAtlas.AtlasRegion atlasRegion = ResourceManager.getAtlasRegion(path);
		imgIcon.setAtlasRegion(atlasRegion);
		CCImageView imgIconK = (CCImageView) cardUI
				.getComponent("maincard_head_GA1");
		CCImageView[] imgEquipIcon = new CCImageView[4];
		for (int i = 0; i < 4; i++) {
			// Icons are taken in reverse: imgEquipIcon[0] is "maincard_add_empty_4" and
			// imgEquipIcon[3] is "_1".
			imgEquipIcon[i] = (CCImageView) cardUI
					.getComponent("maincard_add_empty_" + (4 - i));
		}
		// A card ready to combine hides its stars and equip slots, shows the progress frame,
		// caption and red hint, and uses the role icon as its frame.
		if (type == TYPE_CANMIX) {
			for (int i = 0; i < 4; i++) {
				imgStarArray[i].setVisible(false);
			}
			for (int i = 0; i < 4; i++) {
				imgEquipIcon[i].setVisible(false);
			}
			imgProgress.setVisible(true);// 显示进度条
			imgProgressK.setVisible(true);// 显示卡牌外框
			imgMixText.setVisible(true);// 合成进度条副标题
			imgIconK.setAtlasRegion(atlasRegion);
			imgIconK.setVisible(true);
			imgHint.setVisible(true);
		} else if (type == TYPE_NOMIX) {
			for (int i = 0; i < 4; i++) {
				imgStarArray[i].setVisible(false);
			}
			for (int i = 0; i < 4; i++) {
				imgEquipIcon[i].setVisible(false);
			}
			imgProgressK.setVisible(true);// 显示卡牌外框
			// 显示碎片数量
			lab_current_chip_num = (CCLabelAtlas) cardUI
					.getComponent("maincard_number_left");
			lab_current_chip_num.setNumber(String.valueOf(current_chip_num));
			lab_max_chip_num = (CCLabelAtlas) cardUI
					.getComponent("maincard_number_right");
			lab_max_chip_num.setNumber(String.valueOf(max_chip_num));
			imgIconK.setVisible(false);
			// The hint shows once owned chips reach the required count.
			if (current_chip_num >= max_chip_num) {
				imgHint.setVisible(true);
			}
		} else if (type == TYPE_HAVE) {
			imgProgress.setVisible(false);// 隐藏进度条
			imgProgressK.setVisible(false);// 隐藏卡牌外框
			for (int i = 0; i < 4; i++) {
				imgEquipIcon[i].setVisible(true);
			}
			// Grades below 10 are zero-padded, so grade 7 loads card_s07 and grade 12 loads
			// card_s12.
			if (getGrade() < 10) {
				atlasRegion = ResourceManager
						.getAtlasRegion("texture/role/card_s0" + getGrade()
								+ ".png");
			} else {
				atlasRegion = ResourceManager
						.getAtlasRegion("texture/role/card_s" + getGrade()
								+ ".png");
			}
			imgIconK.setAtlasRegion(atlasRegion);
			imgIconK.setVisible(true);
			// 显示装备
			int[] eqID = getCanEquipID();
			for (int i = 0; i < equip.length; i++) {
				// A filled slot shows its equipment icon from tbl_equip; an empty slot looks up
				// the id this grade can equip there.
				if (equip[i] != 0) {
					String iconPath = Data_Load.readValueString(
							"data/localData/tbl_equip", equip[i] + "", "meta");
					path = "texture/equipment/" + iconPath + ".png";
				} else {
					int equipId = eqID[i];
					int needVegLv = Data_Load.readValueInt("data/localData/tbl_equip",
							equipId + "", "needVegLv");
					// The add icon and hint show only when the item is in the package or can be
					// mixed, the card meets its needVegLv, and grade is below maxGrade.
					if ((UI_Package.getItemUseCount(DropDto.TYPE_EQUIP, equipId) > 0 || UI_CardStrength1
							.checkMixCount(equipId))
							&& getLevel() >= needVegLv
							&& getGrade() < UI_CardStrength1.maxGrade) {
						imgHint.setVisible(true);
						path = TextureDef.equipment_ui_add3_120_png;
					} else {
						path = TextureDef.equipment_ui_add2_120_png;
					}
				}
				atlasRegion = ResourceManager.getAtlasRegion(path);
				imgEquipIcon[i].setAtlasRegion(atlasRegion);
			}
			// For owned cards the chip counts describe the next star: the package count of the
			// upStarNeedId item against upStarNeedIdNums.
			current_chip_num = UI_Package.getItemUseCount(
					DropDto.TYPE_VEG_MT, Integer
							.parseInt((Data_Load.readValueString(
									"data/localData/tbl_vegetable_evolution",
									getId() + "_" + getStar(),
									"upStarNeedId"))));
			max_chip_num = Data_Load.readValueInt(
					"data/localData/tbl_vegetable_evolution", getId() + "_"
							+ getStar(), "upStarNeedIdNums");
			if (current_chip_num >= max_chip_num) {
				imgHint.setVisible(true);
			}

		}
		// The name is rebuilt because grade or type may have changed since initButton; only x is
		// re-centered, so the label keeps its earlier y.
		String name = LangUtil.Client
				+ Data_Load.readValueString("data/localData/tbl_vegetable_advanced",
						id + "_" + grade, "name");
		name = LangUtil.getLangString(name);
		if (type == TYPE_HAVE) {
			name = name + "+" + grade;
		}
		label_name.setText(name, TextBox.HCENTER);
		label_name.setX(image.getX() + (image.getWidth() - label_name.getWidth()) / 2);
	}

	public String getButtonName() {
		return buttonUI.getName();
	}

	public void setWorldXY(float x, float y) {
		buttonUI.setWorldXY(x, y);
	}

	public void setXYWithChilds(float x, float y) {
		buttonUI.setXYWithChilds(x, y);
	}

	public void setXY(float X, float Y) {
		// Passes the button's current position together with the target, so children move with the
		// button.
		buttonUI.setXYWithChilds(X, Y, buttonUI.getX(), buttonUI.getY());
	}

	public void setX(float x) {
		buttonUI.setXYWithChilds(x, 0, 0, 0);
		buttonUI.setX(x);
	}

	public CCButton getButtonUI() {
		return buttonUI;
	}

	public void setY(float y) {
		buttonUI.setY(y);
		buttonUI.setXYWithChilds(0, y);
	}

	public void paintCardButton(float x, float y) {

		setXY(x, y);
		buttonUI.paint();
		drawChipProgress();
	}

	public void paintCard() {

		buttonUI.paint();
		drawChipProgress();
	}

	/**
	 * Draws the chip progress bar clipped to the owned fraction, then draws the chip numbers and
	 * separator after it.
	 */
	public void drawChipProgress() {

		// 只有未合成的卡才需要画碎片进度
		if (max_chip_num <= 0 || type == Card.TYPE_HAVE || type == Card.TYPE_CANMIX) {
			return;
		}

		imgProgress.setVisible(false);
		TextureAtlas.AtlasRegion region = imgProgress.getAtlasRegion();
		DrawUtil.batchEnd();
		DrawUtil.batchBegin();
		// Example: a 100-pixel region at zoom 1 with 3 of 10 chips draws a 30-pixel-wide slice.
		float clip_w = region.getRegionWidth() * GameConfig.f_zoom
				* current_chip_num / max_chip_num;
		if (clip_w > 0) {
			boolean clip = DrawUtil.clipBegin(imgProgress.getX(),
					imgProgress.getY() - region.getRegionHeight(), (clip_w),
					(region.getRegionHeight() * GameConfig.f_zoomy) * 3f);
			DrawUtil.draw(region, imgProgress.getX(), imgProgress.getY(), 0, 0,
					imgProgress.getZoom(), imgProgress.getZoom(),
					imgProgress.getRotation(), imgProgress.isFlipX(),
					imgProgress.isFlipY());
			// clipEnd runs only when clipBegin returned true.
			if (clip) {
				DrawUtil.clipEnd();
			}
		}
		// These labels exist only after updateButton ran for a TYPE_NOMIX card.
		if (type == TYPE_NOMIX) {
			lab_current_chip_num.setVisible(false);
			region = lab_current_chip_num.getAtlasRegion();
			lab_current_chip_num.draw(region);// 显示进度数字
			lab_max_chip_num.setVisible(false);
			region = lab_max_chip_num.getAtlasRegion();
			lab_max_chip_num.draw(region);
			imgFenGeFu.setVisible(false);
			region = imgFenGeFu.getAtlasRegion();
			imgFenGeFu.draw(region);
		}

	}

	public void onTouchEvent(MotionEvent event) {
		buttonUI.onTouchEvent(event);
	}

	public float getButtonWidth() {
		return buttonUI.getWidth();
	}

	public float getButtonHeight() {
		return buttonUI.getHeight();
	}

	public float getY() {
		return buttonUI.getY();
	}

	public float getX() {
		return buttonUI.getX();
	}

	public int getSpriteID() {
		return spriteID;
	}

	public void setSpriteID(int spriteID) {
		this.spriteID = spriteID;
	}

	/**
	 * Returns {attack, crit, hp}: table base values for the sprite row plus level growth, plus
	 * bonuses from the JSON property string. Id 99 fills only hp, and the other ids fill only
	 * attack and crit.
	 */
	public int[] getProperty() {
		int Atk;
		int Crite;
		int Hp;
		int propHp = 0;
		int propAtk = 0;
		int propCrite = 0;
		// A null or empty property string adds no bonus; otherwise "atk" is read, or "hp" for id
		// 99.
		if (getPropertyArry() != null && !getPropertyArry().equals("")) {
			JsonReader reader = new JsonReader();
			JsonValue data = reader.parse(getPropertyArry());
			System.out.println("data = " + data);
			if (getId() == 99) {
				propHp = data.getInt("hp");
			} else {
				propAtk = data.getInt("atk");
				// A property string without "crit" is caught here, leaving the crit bonus at 0.
				try {
					propCrite = data.getInt("crit");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		int spriteID = getSpriteID();
		// 木桩
		if (id == 98) {
			spriteID = getStar() - 1 + 69;
		}
		// 稻草人
		if (id == 99) {
			spriteID = getStar() - 1 + 65;
		}
		// Defaults to 0, so any stat a branch below does not set is returned as 0.
		Crite = 0;
		Atk = 0;
		Hp = 0;
		int INDEX_attack = Data_Load.readValueInt("data/localData/tbl_data_player",
				spriteID + "", "INDEX_attack");
		int INDEX_levelAttack = Data_Load.readValueInt(
				"data/localData/tbl_data_player", spriteID + "",
				"INDEX_levelAttack");
		if (getId() == 99) {
			// 默认计算值
			int INDEX_hp = Data_Load.readValueInt("data/localData/tbl_data_player",
					spriteID + "", "INDEX_hp");
			// Growth uses integer division: level 11 with INDEX_levelAttack 250 adds 10 * 250 /
			// 100 = 25.
			Hp = propHp + INDEX_hp + (getLevel() - 1) * INDEX_levelAttack / 100;
		} else if (getId() == 98) {
			int INDEX_hp = Data_Load.readValueInt("data/localData/tbl_data_player",
					spriteID + "", "INDEX_hp");
			Atk = propAtk + INDEX_attack + (getLevel() - 1) * INDEX_levelAttack
					/ 100;
			// For id 98 the crit slot is built from the row's INDEX_hp column.
			Crite = propCrite + INDEX_hp;
		} else {
			// 侧卡
			try {
				Atk = propAtk + INDEX_attack + (getLevel() - 1)
						* INDEX_levelAttack / 100;
				Crite = propCrite;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		int[] propertys = { Atk, Crite, Hp };
		return propertys;
	}

	/**
	 * Same arithmetic as the instance getProperty, but level is taken as passed: ids 98 and 99 are
	 * not raised to 99 here, and the sprite row is still derived from star.
	 */
	public static int[] getProperty(int id, int spriteID, int star,
			String props, int level) {
		int Atk;
		int Crite;
		int Hp;
		int propHp = 0;
		int propAtk = 0;
		int propCrite = 0;
		if (props != null && !props.equals("")) {
			JsonReader reader = new JsonReader();
			JsonValue data = reader.parse(props);
			System.out.println("data = " + data);
			if (id == 99) {
				propHp = data.getInt("hp");
			} else {
				propAtk = data.getInt("atk");
				try {
					propCrite = data.getInt("crit");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// 木桩
		if (id == 98) {
			spriteID = star - 1 + 69;
		}
		// 稻草人
		if (id == 99) {
			spriteID = star - 1 + 65;
		}
		Crite = 0;
		Atk = 0;
		Hp = 0;
		int INDEX_attack = Data_Load.readValueInt("data/localData/tbl_data_player",
				spriteID + "", "INDEX_attack");
		int INDEX_levelAttack = Data_Load.readValueInt(
				"data/localData/tbl_data_player", spriteID + "",
				"INDEX_levelAttack");
		if (id == 99) {
			// 默认计算值
			int INDEX_hp = Data_Load.readValueInt("data/localData/tbl_data_player",
					spriteID + "", "INDEX_hp");
			Hp = propHp + INDEX_hp + (level - 1) * INDEX_levelAttack / 100;
		} else if (id == 98) {
			int INDEX_hp = Data_Load.readValueInt("data/localData/tbl_data_player",
					spriteID + "", "INDEX_hp");
			Atk = propAtk + INDEX_attack + (level - 1) * INDEX_levelAttack
					/ 100;
			Crite = propCrite + INDEX_hp;
		} else {
			// 侧卡
			try {
				Atk = propAtk + INDEX_attack + (level - 1) * INDEX_levelAttack
						/ 100;
				Crite = propCrite;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		int[] propertys = { Atk, Crite, Hp };
		return propertys;
	}

	/** 不带武器的属性 */
	public int[] getPropertyWithOutEquip() {
		int Atk;
		int Crite;
		int Hp;
		// Same table arithmetic as getProperty with no JSON bonuses, so the difference between the
		// two results is what the property string adds.
		int spriteID = getSpriteID();
		// 木桩
		if (id == 98) {
			spriteID = getStar() - 1 + 69;
		}
		// 稻草人
		if (id == 99) {
			spriteID = getStar() - 1 + 65;
		}
		Crite = 0;
		Atk = 0;
		Hp = 0;
		int INDEX_attack = Data_Load.readValueInt("data/localData/tbl_data_player",
				spriteID + "", "INDEX_attack");
		int INDEX_levelAttack = Data_Load.readValueInt(
				"data/localData/tbl_data_player", spriteID + "",
				"INDEX_levelAttack");
		if (getId() == 99) {
			// 默认计算值
			int INDEX_hp = Data_Load.readValueInt("data/localData/tbl_data_player",
					spriteID + "", "INDEX_hp");
			Hp = INDEX_hp + (getLevel() - 1) * INDEX_levelAttack / 100;
		} else if (getId() == 98) {
			int INDEX_hp = Data_Load.readValueInt("data/localData/tbl_data_player",
					spriteID + "", "INDEX_hp");
			Atk = INDEX_attack + (getLevel() - 1) * INDEX_levelAttack / 100;
			Crite = INDEX_hp;
		} else {
			// 侧卡
			Atk = INDEX_attack + (getLevel() - 1) * INDEX_levelAttack / 100;
			Crite = 0;
		}
		int[] propertys = { Atk, Crite, Hp };
		return propertys;
	}

	public int getEquipAtk() {
		// Only the "atk" entry of the property string; 0 when the string is null or empty.
		int atk = 0;
		if (getPropertyArry() != null && !getPropertyArry().equals("")) {
			JsonReader reader = new JsonReader();
			JsonValue data = reader.parse(getPropertyArry());
			if (data != null) {
				atk = new JsonReader().parse(getPropertyArry()).getInt("atk");
			}
		}
		return atk;
	}

	public int[] getGemArray() {
		return gemArray;
	}

	public void setGemArray(int[] gemArray) {
		this.gemArray = gemArray;
	}

	/**
	 * Parses "id*value|id*value" into rows of [id, value], e.g. "3*2|5*0" gives {{3,2},{5,0}}; a
	 * null or empty string returns null.
	 */
	public static int[][] getCompseNeedIds(String string) {
		if (string != null && !string.equals("")) {
			// Holds at most ten groups of two numbers; a longer string overruns this buffer.
			int[][] needId = new int[10][2];
			StringBuffer sb = new StringBuffer();
			int count = 0;
			int index = 0;
			for (int k = 0; k < string.length(); k++) {
				char cc = string.charAt(k);
				if (String.valueOf(cc).equals("|")) {
					needId[count][index] = Integer.parseInt(sb.toString());
					index = 0;
					count++;
					sb.delete(0, sb.length());
				} else if (String.valueOf(cc).equals("*")) {
					needId[count][index] = Integer.parseInt(sb.toString());
					index++;
					sb.delete(0, sb.length());
				} else {
					sb.append(cc);
				}
			}
			// The last number has no trailing separator; a group without '*' keeps 0 as its value.
			needId[count][index] = Integer.parseInt(sb.toString());
			// Copies only the count + 1 rows actually parsed.
			int[][] array = new int[count + 1][2];
			for (int i = 0; i < array.length; i++) {

				array[i][0] = needId[i][0];
				array[i][1] = needId[i][1];

			}
			return array;
		}
		return null;
	}

	/** 属性组包括对应的等级 */
	public int[][] getCompseNeedIds2(String string) {
		// Same parse as getCompseNeedIds, but a skill at index k above 0 with value 0 is raised to
		// 1 once grade reaches the unlock grade at index k - 1; the first skill is never raised.
		int[][] skillArray = getCompseNeedIds(string);
		String SKILL_UNLOCK_GRADE = Data_Load.readValueString(
				"data/localData/tbl_constant", "SKILL_UNLOCK_GRADE",
				"v");
		int[] skillGrade = UI_Skill.getSkillGradeArray(SKILL_UNLOCK_GRADE);
		// 进阶等级达到解锁要求的技能至少为1级
		if (skillArray != null) {
			for (int k = 0; k < skillArray.length; k++) {
				if (skillArray[k][1] <= 0 && k > 0
						&& getGrade() >= skillGrade[k - 1]) {
					skillArray[k][1] = 1;
				}
			}
		}
		return skillArray;
	}

	/** 初始值 */
	public int getSkillBaseValue(int jinengID) {
		// Any failure reading the table leaves the value at 0.
		int baseValue = 0;
		try {
			baseValue = Data_Load.readValueInt("data/localData/tbl_skill", jinengID + "",
					"baseValue");
		} catch (Exception e) {
		}
		return baseValue;
	}

	/** 每级提升值 */
	public int getSkillupValue(int jinengID) {
		int upValue = 0;
		try {
			upValue = Data_Load.readValueInt("data/localData/tbl_skill", jinengID + "",
					"upValue");
		} catch (Exception e) {
		}
		return upValue;
	}

	/**
	 * Sums attack bonuses from skills with positive level whose tbl_skill atkNum is 1; other
	 * skills add nothing.
	 */
	public int getSkillAddAtk() {
		int atk = 0;
		int[][] skillArray = getCompseNeedIds2(getSkillAttrArry());
		for (int i = 0; skillArray != null && i < skillArray.length; i++) {
			int skillId = skillArray[i][0];
			int lv = skillArray[i][1];
			if (lv > 0) {
				int atkNum = Data_Load.readValueInt("data/localData/tbl_skill", skillId
						+ "", "atkNum");
				if (atkNum == 1) {
					// Each part is divided by 1000 separately with integer division: base 2500, up
					// 500, level 3 gives 2 + 1000 / 1000 = 3.
					atk = atk + getSkillBaseValue(skillId)/1000 + getSkillupValue(skillId) * (lv - 1)/1000;
				}
			}
		}
		return atk;
	}

	/**
	 * super.clone copies fields shallowly, so a clone shares the equip and gemArray arrays and the
	 * UI components with the original.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
