/*
 * Runs a settings screen built from a UI layout file, which loadAssetManager loads and initialize
 * then reads, so loadAssetManager must run first. initialize looks up two sound images and six
 * pairs of notice buttons by component name, then sets which are visible from static GameNetData
 * fields. Touches go to the component, and onUITouchEvent is registered to receive them. Releases
 * there flip GameNetData flags and redraw the buttons, and the back button closes the module and
 * saves the data.
 */
package com.fentera.ui;

import com.fentera.GameEngine.GameManager;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.data.GameNetData;
import com.fentera.key.SocoKeyEvent;
import com.fentera.resource.AudioDef;
import com.fentera.resource.CocoUIDef;
import com.fentera.util.libgdx.AudioUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCButton;
import com.fentera.util.ui.CCImageView;
import com.fentera.util.ui.Component;

public class UI_System extends Module {

	private Component ui;// 系统设置
	private CCImageView imgOpen;// 开启
	private CCImageView imgClose;// 关闭
	/**
	 * Each notice setting has an On and an Off button, and updateUI keeps exactly one of each pair
	 * visible.
	 */
	private CCButton btnGetTili_Off;
	private CCButton btnGetTili_On;
	private CCButton btnTiliFull_Off;
	private CCButton btnTiliFull_On;
	private CCButton btnShopFresh_Off;
	private CCButton btnShopFresh_On;
	private CCButton btnFarm_Off;
	private CCButton btnFarm_On;
	private CCButton btnArena_Off;
	private CCButton btnArena_On;
	private CCButton btnBoss_On;
	private CCButton btnBoss_Off;
	
	@Override
	public void loadAssetManager() {
		ui = Component.load(ResourceManager.getFile(CocoUIDef.uijson_player_system_json));
		ui.loadAllTextureAtlas(false);
	}

	@Override
	public boolean initialize() {
		ui.init();
		// Registers this module so that onUITouchEvent receives touches on components named in the
		// layout.
		ui.addUITouchListener(this);
		
		imgOpen = (CCImageView) ui.getComponent("player_system_soundpic1");
		imgClose = (CCImageView) ui.getComponent("player_system_soundpic2");
		
		// The open or closed image follows isMusicDisabled only; isSoundDisabled has no effect on
		// it.
		if (GameNetData.isMusicDisabled) {
			imgOpen.setVisible(false);
			imgClose.setVisible(true);
		} else {
			imgOpen.setVisible(true);
			imgClose.setVisible(false);
		}
		// initButton must come before updateUI, because updateUI calls methods on the button
		// fields and they stay null until initButton fills them.
		initButton();
		updateUI();
		return false;
	}

	/**
	 * These names must match the layout exactly, mixed "OFF" and "off" casing included, and must
	 * also match the strings that onUITouchEvent checks.
	 */
	public void initButton() {
		btnArena_On = (CCButton)ui.getComponent("player_system_B3");
		btnArena_Off = (CCButton)ui.getComponent("player_system_B3OFF");
		
		btnBoss_On = (CCButton)ui.getComponent("player_system_B6");
		btnBoss_Off = (CCButton)ui.getComponent("player_system_B6off");
		
		btnFarm_On = (CCButton)ui.getComponent("player_system_B5");
		btnFarm_Off = (CCButton)ui.getComponent("player_system_B5off");
		
		btnGetTili_On = (CCButton)ui.getComponent("player_system_B1");
		btnGetTili_Off = (CCButton)ui.getComponent("player_system_B1OFF");
		
		btnTiliFull_On = (CCButton)ui.getComponent("player_system_B4");
		btnTiliFull_Off = (CCButton)ui.getComponent("player_system_B4off");
		
		btnShopFresh_On = (CCButton)ui.getComponent("player_system_B2");
		btnShopFresh_Off = (CCButton)ui.getComponent("player_system_B2OFF");
	}
	
	// Each notice flag shows either its Off or its On button
	public void updateUI( )
	{
		// For example, when notice_arena is true the Off button is shown and the On button is
		// hidden; when it is false, the reverse.
		if (GameNetData.notice_arena)
		{
			btnArena_Off.setVisible(true);
			btnArena_On.setVisible(false);
		}else{
			btnArena_Off.setVisible(false);
			btnArena_On.setVisible(true);
		}
		
		if (GameNetData.notice_boss)
		{
			btnBoss_Off.setVisible(true);
			btnBoss_On.setVisible(false);
		}else{
			btnBoss_Off.setVisible(false);
			btnBoss_On.setVisible(true);
		}
		
		if (GameNetData.notice_farm)
		{
			btnFarm_Off.setVisible(true);
			btnFarm_On.setVisible(false);			
		}else{
			btnFarm_Off.setVisible(false);
			btnFarm_On.setVisible(true);
		}
		
		if (GameNetData.notice_fulltili)
		{
			btnTiliFull_Off.setVisible(true);
			btnTiliFull_On.setVisible(false);
		}else{
			btnTiliFull_Off.setVisible(false);
			btnTiliFull_On.setVisible(true);
		}
		
		if (GameNetData.notice_shopfresh)
		{
			btnShopFresh_Off.setVisible(true);
			btnShopFresh_On.setVisible(false);
		}else{
			btnShopFresh_Off.setVisible(false);
			btnShopFresh_On.setVisible(true);
		}
		
		if (GameNetData.notice_getili)
		{
			btnGetTili_Off.setVisible(true);
			btnGetTili_On.setVisible(false);
		}else{
			btnGetTili_Off.setVisible(false);
			btnGetTili_On.setVisible(true);
		}
	}

	@Override
	public void run() {


	}

	@Override
	public void paint() {
		ui.paint();
	}

	@Override
	public void release() {
		// Frees the atlases that loadAssetManager loaded for this layout.
		ui.unLoadAllTextureAtlas();
	}

	@Override
	public boolean onKeyUp(int keyCode, SocoKeyEvent msg) {

		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		ui.onTouchEvent(event);
	}

	@Override
	public void onUITouchEvent(Component ui, MotionEvent event) {

		// Only release events act, and the chain stops at the first component name that matches.
		if (event.isUiACTION_UP(ui, UIStr.json_system_back)) {
			AudioUtil.PlaySound(AudioDef.Sound_U_buttonS1_ogg);
			// Leaves this module and then saves, so the flags changed on this screen are kept.
			GameManager.ChangeModule(null);
			GameNetData.getInstance().save();
		} else if (event.isUiACTION_UP(ui, UIStr.json_system_sound)) {
			AudioUtil.PlaySound(AudioDef.Sound_U_buttonS1_ogg);
			// Music and sound are each flipped on their own, so they stay out of step if they
			// start that way. For example, music disabled with sound enabled becomes music enabled
			// with sound disabled.
			GameNetData.setmusic(!GameNetData.isMusicDisabled);
			GameNetData.setsound(!GameNetData.isSoundDisabled);
			// Redraws the images from the new music state, matching the rule used in initialize.
			if (GameNetData.isMusicDisabled) {
				imgOpen.setVisible(false);
				imgClose.setVisible(true);
			} else {
				imgOpen.setVisible(true);
				imgClose.setVisible(false);
			}
		} else if (event.isUiACTION_UP(ui, UIStr.json_system_password)) {
			AudioUtil.PlaySound(AudioDef.Sound_U_buttonS1_ogg);
			// Opens the password input module with argument 0 through forbidModule.
			GameManager.forbidModule(new UI_InputPassWord(0));
		} else if (event.isUiACTION_UP(ui, "player_system_B1")) {
			// Both buttons of a pair flip the same flag, so whichever one is visible inverts it.
			// For example, if notice_getili is false, B1 is visible; releasing it sets the flag to
			// true, and updateUI then shows B1OFF instead.
			GameNetData.notice_getili = !GameNetData.notice_getili;
			updateUI();
		} else if (event.isUiACTION_UP(ui, "player_system_B1OFF")) {
			GameNetData.notice_getili = !GameNetData.notice_getili;
			updateUI();
		} else if (event.isUiACTION_UP(ui, "player_system_B4")) {
			GameNetData.notice_fulltili = !GameNetData.notice_fulltili;
			updateUI();
		} else if (event.isUiACTION_UP(ui, "player_system_B4off")) {
			GameNetData.notice_fulltili = !GameNetData.notice_fulltili;
			updateUI();
		} else if (event.isUiACTION_UP(ui, "player_system_B2")) {
			GameNetData.notice_shopfresh = !GameNetData.notice_shopfresh;
			updateUI();
		} else if (event.isUiACTION_UP(ui, "player_system_B2OFF")) {
			GameNetData.notice_shopfresh = !GameNetData.notice_shopfresh;
			updateUI();
		} else if (event.isUiACTION_UP(ui, "player_system_B5")) {
			GameNetData.notice_farm = !GameNetData.notice_farm;
			updateUI();			
		} else if (event.isUiACTION_UP(ui, "player_system_B5off")) {
			GameNetData.notice_farm = !GameNetData.notice_farm;
			updateUI();
		} else if (event.isUiACTION_UP(ui, "player_system_B3")) {
			GameNetData.notice_arena = !GameNetData.notice_arena;
			updateUI();
		} else if (event.isUiACTION_UP(ui, "player_system_B3OFF")) {
			GameNetData.notice_arena = !GameNetData.notice_arena;
			updateUI();
		} else if (event.isUiACTION_UP(ui, "player_system_B6")) {
			GameNetData.notice_boss = !GameNetData.notice_boss;
			updateUI();
		} else if (event.isUiACTION_UP(ui, "player_system_B6off")) {
			GameNetData.notice_boss = !GameNetData.notice_boss;
			updateUI();
		}
	}

}
