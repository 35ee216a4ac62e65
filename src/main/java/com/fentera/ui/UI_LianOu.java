/*
 * Shows a package offer with a countdown to GameNetData.lianOuEndTime and cancel and buy buttons.
 * Each run call rewrites the six countdown digits. Buying checks gems against the OUYU_LIANOU
 * price, sends the purchase request and replaces this screen with a UI_chouka_showVeg; with too
 * few gems it opens UI_shop_new(1) instead.
 */
package com.fentera.ui;

import com.protocol.request.JsonDataReq;
import com.fentera.Config;
import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.data.CollectData;
import com.fentera.data.GameNetData;
import com.fentera.data.localData.Data_Load;
import com.fentera.net.Netsender;
import com.fentera.net.danji.JsonDataDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.CCLabelAtlas;
import com.fentera.util.ui.Component;

public class UI_LianOu extends Module {
	Component ui;

	@Override
	public void loadAssetManager() {
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_Package5_json));
		ui.loadAllTextureAtlas(false);

	}

	@Override
	public boolean initialize() {
		ui.init();
		ui.addUITouchListener(this);
		
		if(Config.ispad()){
			CCImageView imgText=(CCImageView)ui.getComponent("Package5_title");
			CCImageView imgStar3=(CCImageView)ui.getComponent("Package5_star3");
			// On a pad the title moves to just below star3, overlapping by a twelfth of its
			// height: star3 at y 400 with title height 60 gives 400 - 60 + 5 = 345.
			imgText.setY(imgStar3.getY()-imgText.getHeight()+imgText.getHeight()/12.0f);
		}

		return super.initialize();
	}

	@Override
	public void paint() {
		ui.paint();
	}

	@Override
	public void run() {
		super.run();
		updateLianOuButton();

	}

	/*
	 * 刷新剩余时间显示：时、分、秒各两位数字
	 */
	private void updateLianOuButton() {
		// Worked case: 5,025,000 ms left gives hour 1, min 23 and sec 45, shown as 01 23 45. Once
		// the end time has passed, the digits keep their last values.
		long cd = GameNetData.lianOuEndTime - System.currentTimeMillis();
		if (cd >= 0) {
			long hour = cd / (3600 * 1000);
			long min = cd % 3600000 / 60000;
			long sec = (cd % 3600000 % 60000) / 1000;
			CCLabelAtlas hour1B = (CCLabelAtlas) ui.getComponent("Package5_hour1B");
			CCLabelAtlas hour2B = (CCLabelAtlas) ui.getComponent("Package5_hour2B");
			CCLabelAtlas min1B = (CCLabelAtlas) ui.getComponent("Package5_min1B");
			CCLabelAtlas min2B = (CCLabelAtlas) ui.getComponent("Package5_min2B");
			CCLabelAtlas sec1B = (CCLabelAtlas) ui.getComponent("Package5_sec1B");
			CCLabelAtlas sec2B = (CCLabelAtlas) ui.getComponent("Package5_sec2B");
			hour1B.setNumber(String.valueOf(hour / 10));
			hour2B.setNumber(String.valueOf(hour % 10));
			min1B.setNumber(String.valueOf(min / 10));
			min2B.setNumber(String.valueOf(min % 10));
			sec1B.setNumber(String.valueOf(sec / 10));
			sec2B.setNumber(String.valueOf(sec % 10));
		}
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}

	@Override
	public void release() {
		ui.unLoadAllTextureAtlas();
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {
		if (event.isUiACTION_UP(ui, "Package5_btcancel")) {
			GameManager.forbidModule(null);
			// Cancel closes this screen and clears the static flags on UI_Failure and
			// UI_DaXuanGuan.
			UI_Failure.failureCaution = false;
			UI_DaXuanGuan.haveotherModule = false;

		} else if (event.isUiACTION_UP(ui, "Package5_btbuy")) {
			int price = Data_Load.readValueInt("data/localData/tbl_constant", "OUYU_LIANOU", "v");
			// The gem comparison happens here; the request carries no price, and no gems are
			// subtracted in this code.
			if (GameNetData.getMySelf().getGem() >= price) {
				JsonDataReq.request(Netsender.getHttp(), JsonDataDef.getBuyLianouRequst(), true);
				// The current screen is closed before the next one is opened through the same
				// forbidModule call.
				GameManager.forbidModule(null);
				GameManager.forbidModule(new UI_chouka_showVeg(10, 4, -1));
				CollectData.zuanshixiaohaoCollectData(26);
			} else { // 钻石不够则购买钻石
				GameManager.forbidModule(null);
				GameManager.forbidModule(new UI_shop_new(1));
			}
		}
	}

}
