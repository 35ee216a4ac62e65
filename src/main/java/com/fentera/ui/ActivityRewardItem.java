/*
 * One row of an activity reward list built from a UI layout. loadAssetManager loads the layout and
 * its atlases. The setters must supply id, titleName and rewardStr before initialize, because
 * initialize reads them to name buttons, set the title and fill up to five reward slots.
 * updateBtnState and the size and paint methods rely on widgets bound by initialize. Button names
 * encode the row id, and item buttons also encode the slot, so a touch handler can tell rows and
 * slots apart.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.data.localData.Data_Load;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.TextureDef;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabel;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

import java.util.ArrayList;

public class ActivityRewardItem {
	/**
	 * Name prefixes: the claim button becomes "Get" + id and each item button "item" + id + "*" +
	 * slot.
	 */
	static String btnName = "Get";
	static String btnItem = "item";
	Component ui;
	CCImageView imgBack;
	int rmb;

	public int getRmb() {
		return rmb;
	}

	public void setRmb(int rmb) {
		this.rmb = rmb;
	}

	/**
	 * One of GET_CANOT, GET_CAN or GET_ALREADY; call updateBtnState after setStatus to show the
	 * change.
	 */
	int status = GET_CANOT;

	static final int GET_CANOT = 1;
	static final int GET_CAN = 2;
	static final int GET_ALREADY = 3;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	int growType = -1;

	public int getGrowType() {
		return growType;
	}

	public void setGrowType(int growType) {
		this.growType = growType;
	}

	int activityId;

	public int getActivityId() {
		return activityId;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	String titleName;

	public String getTitleName() {
		return titleName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	String rewardStr;

	public String getRewardStr() {
		return rewardStr;
	}

	public void setRewardStr(String rewardStr) {
		this.rewardStr = rewardStr;
	}

	int lv;

	public int getLv() {
		return lv;
	}

	public void setLv(int lv) {
		this.lv = lv;
	}

	/**
	 * Any status outside the three constants leaves widget visibility unchanged.
	 */
	public void updateBtnState() {
		if (status == GET_CAN) {
			btnGet.setVisible(true);
			imgGetBas.setVisible(false);
		} else if (status == GET_CANOT) {
			btnGet.setVisible(false);
			imgGetBas.setVisible(true);
			imgCanotGet.setVisible(true);
			imgGetAllready.setVisible(false);
		} else if (status == GET_ALREADY) {
			btnGet.setVisible(false);
			imgGetBas.setVisible(true);
			imgCanotGet.setVisible(false);
			imgGetAllready.setVisible(true);
			imgGetBas.setVisible(false);
		}
	}

	public void loadAssetManager() {
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_list_newactivity2_json));
		ui.loadAllTextureAtlas(false);
	}

	CCButton btnGet;
	CCImageView imgCanotGet;
	CCImageView imgGetAllready;
	CCImageView imgGetBas;

	public void initialize(Module module) {
		ui.init();
		ui.addUITouchListener(module);
		btnGet = (CCButton) ui.getComponent("list_newactivity2_buttomget");
		imgBack = (CCImageView) ui.getComponent("list_newactivity2_back");
		CCLabel title = (CCLabel) ui.getComponent("list_newactivity2_title");
		imgGetBas = (CCImageView) ui.getComponent("list_newactivity2_usedbuttom");
		imgCanotGet = (CCImageView) ui.getComponent("list_newactivity2_wordcannot");
		imgGetAllready = (CCImageView) ui.getComponent("list_newactivity2_wordgot");

		// The name is taken from id at this moment; changing id later does not rename the button.
		btnGet.setName(btnName + id);

		title.getTextBox().setScale(0.8f);
		title.setText(titleName);
		// Places the title a quarter of the button's height above the button's y.
		title.setY(btnGet.getY() + btnGet.getHeight() / 4);

		// Each "|"-separated entry is parsed by UI_daily2.loadData into value (index 0), type
		// (index 1) and amount (index 2), in the order used by getAtlasRegion below.
		String[] entries = rewardStr.split("\\|");
		int num = entries.length;
		// The layout has exactly five slots: entries past the fifth are ignored, and unused slots
		// are hidden.
		for (int i = 0; i < 5; i++) {
			if (i < num) {
				String itemName = "list_newactivity2_item1";
				// Slot index 2 maps to "list_newactivity2_item3" and "list_newactivity2_al03";
				// prefixing "0" gives two digits only for slots 1 to 9.
				String newItemName = itemName.replace("item1", "item" + (i + 1));
				CCButton itemButton = (CCButton) ui.getComponent(newItemName);

				String alName = "list_newactivity2_al01";
				String newAlName = alName.replace("01", "0" + (i + 1));
				CCLabelAtlas amountLabel = (CCLabelAtlas) ui.getComponent(newAlName);
				itemButton.setVisible(true);
				ArrayList<Integer> entry = UI_daily2.loadData(entries[i]);
				itemButton.replaceAtlasRegion(getAtlasRegion(entry.get(1), entry.get(0), entry.get(2)));
				// For type 8 the amount is already part of the icon lookup key, so the label shows
				// 1.
				if (entry.get(1).intValue() == 8) {
					amountLabel.setNumber(String.valueOf(1));
				} else {
					amountLabel.setNumber(String.valueOf(entry.get(2)));
				}
				itemButton.setName(btnItem + id + "*" + i);
			} else {
				String itemName = "list_newactivity2_item1";
				String newItemName = itemName.replace("item1", "item" + (i + 1));
				ui.getComponent(newItemName).setVisible(false);
			}
		}
		updateBtnState();
	}

	/**
	 * Types 1 and 2 use fixed icons and type 14 a fixed image name. Other types look up the "meta"
	 * value in the type's local data file, keyed by val, or by val + "_" + amount for type 8 (val
	 * 3 with amount 5 gives key "3_5"). The result is then prefixed with the type's image folder.
	 */
	public static TextureAtlas.AtlasRegion getAtlasRegion(int type, int val, int amount) {
		if (type == 1) {
			return ResourceManager.getAtlasRegion(TextureDef.equipment_ui_icon_n257_png);
		} else if (type == 2) {
			return ResourceManager.getAtlasRegion(TextureDef.equipment_ui_icon_n258_png);
		} else {
			String imgName = val + "";
			if (type == 14) {
				imgName = "ui_icon_n256";
			} else {
				String jsonPath = "data/localData/" + UI_daily2.getJSONPath(type);
				if (type == 8) {
					imgName = val + "_" + amount;
				}
				imgName = Data_Load.readValueString(jsonPath, imgName, "meta");
			}
			String path = UI_daily2.getImgPath(type) + imgName + ".png";
			System.out.println("path======" + path);
			return ResourceManager.getAtlasRegion(path);
		}
	}

	public void onTouchEvent(MotionEvent e) {
		ui.onTouchEvent(e);
	}

	public float getWidth() {
		return imgBack.getWidth();
	}

	public float getheight() {
		return imgBack.getHeight();
	}

	public float getX() {
		return imgBack.getX();
	}

	public float getY() {
		return imgBack.getY();
	}

	/**
	 * All position and size getters read imgBack, so the row is moved by placing it at (x, y) with
	 * its current position, then drawing it.
	 */
	public void paint(float x, float y) {
		imgBack.setXYWithChilds(x, y, imgBack.getX(), imgBack.getY());
		imgBack.paint();
	}

	/**
	 * Unloads the atlases that loadAssetManager loaded for this row.
	 */
	public void release() {
		ui.unLoadAllTextureAtlas();
	}
}
