/*
 * A selectable button for one entry under an activity, built from a UI layout and sortable by its
 * order value. Construct it with the parent activity id and its own id, then call loadAssetManager
 * and initialize before any visibility, paint or touch call. initialize names the button "btn_" +
 * parent + "_" + id and reads the "bt" column of tbl_activity_list for the parent id. That value
 * replaces "act01" in the label image path.
 */
package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.data.localData.Data_Load;
import com.fentera.resource.CocoUIDef;
import com.fentera.resource.OtherImageDef;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.Component;

public class Activity_btn implements Comparable<Activity_btn> {

	public static String btnName = "btn";

	int order;
	
	public void setOrder(int order){
		this.order=order;
	}
	
	public int getOrder(){
		return order;
	}
	
	int activityId;

	Component ui;

	boolean showRedot;

	public boolean isShowRedot() {
		return showRedot;
	}

	/**
	 * Shows the focus overlay that initialize hid; btnVisable hides it again; both need initialize
	 * first.
	 */
	public void btnDisable() {
		imgFocus.setVisible(true);
	}

	public void btnVisable() {
		imgFocus.setVisible(false);
	}

	/**
	 * Requires initialize to have run, since the red dot widget is bound there.
	 */
	public void setShowRedot(boolean showRedot) {
		this.showRedot = showRedot;
		setRedotVisible();
	}

	public void setRedotVisible(){
		if (showRedot) {
			imgRedot.setVisible(true);
		} else {
			imgRedot.setVisible(false);
		}
	}
	
	int id;

	public Activity_btn(int parentId, int id) {
		this.activityId = parentId;
		this.id = id;
	}

	CCButton uiButton;
	CCImageView imgRedot;
	CCImageView imgFocus;

	public void loadAssetManager() {
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_list_newactivity3_json));
		ui.loadAllTextureAtlas(false);
	}

	public void initialize(Module moudle) {
		ui.init();
		ui.addUITouchListener(moudle);
		uiButton = (CCButton) ui.getComponent("list_newactivity3_actb1");
		uiButton.setName(btnName + "_" + this.activityId + "_" + this.id);
		// imgChoose and imgFocus are the same "ch1" component, so hiding it here starts the button
		// unfocused.
		CCImageView imgChoose = (CCImageView) ui.getComponent("list_newactivity3_ch1");
		imgChoose.setVisible(false);
		// The red dot is looked up under the button itself, so it moves with the button in paint.
		imgRedot = (CCImageView) uiButton.getComponent("list_newactivity3_r1");
		setRedotVisible();
		CCImageView imgName = (CCImageView) ui.getComponent("list_newactivity3_w1");
		String res = Data_Load.readValueString("data/localData/tbl_activity_list", String.valueOf(activityId), "bt");
		TextureAtlas.AtlasRegion nameRegion = ResourceManager.getAtlasRegion(OtherImageDef.tbl_activity_act01_png.replace("act01", res));
		imgName.setAtlasRegion(nameRegion, 0.9f);
		imgFocus = (CCImageView) ui.getComponent("list_newactivity3_ch1");
	}

	/**
	 * Changes the pressed state only when the current point has moved more than half the button's
	 * width or height from the down point (width 100 needs over 50 units); without a down event it
	 * does nothing.
	 */
	public void setPressing(boolean status, MotionEvent e) {
		MotionEvent pressEvent = uiButton.getDownEvent();
		if (pressEvent != null) {
			float x = e.getX();
			float y = e.getY();
			if (Math.abs(x - pressEvent.getX()) > uiButton.getWidth() / 2 || Math.abs(y - pressEvent.getY()) > uiButton.getHeight() / 2) {
				uiButton.setPressing(status);
			}
		}
	}

	public void paint(float x, float y) {
		uiButton.setXYWithChilds(x, y, uiButton.getX(), uiButton.getY());
		uiButton.paint();
	}

	public void onTouchEvent(MotionEvent e) {
		uiButton.onTouchEvent(e);
	}

	public float getWidth() {
		return uiButton.getWidth();
	}

	public float getHeight() {
		return uiButton.getHeight();
	}

	public void release() {
		uiButton.unLoadAllTextureAtlas();
	}

	public float getX() {
		return uiButton.getX();
	}

	public float getY() {
		return uiButton.getY();
	}

	/**
	 * Sorts ascending by order: orders 3 and 1 give 2, so the order-3 button comes after the
	 * order-1 button.
	 */
	@Override
	public int compareTo(Activity_btn o) {
		return order-o.getOrder();
	}
}
