/*
 * Holds the paths of the spine skeleton JSON files as string constants, and the animation names of
 * one of them.
 */
package com.fentera.resource;

/**
 * Paths of the spine skeletons, and the names of their animations.
 */
public class SpineDef {
	/**
	 * A name is its path with slashes and dots turned into underscores: spine/MOB_SDM.json gives
	 * spine_MOB_SDM_json.
	 */
	public static final String spine_MOB_Baoxiangmiao_json = "spine/MOB_Baoxiangmiao.json";
	public static final String spine_MOB_SDM_json = "spine/MOB_SDM.json";
	public static final String spine_MOB_Tengman_json = "spine/MOB_Tengman.json";
	public static final String spine_MOB_Zhangai03_json = "spine/MOB_Zhangai03.json";
	public static final String spine_MOB_Zyw_json = "spine/MOB_Zyw.json";
	public static final String spine_NPC_Mine_json = "spine/NPC_Mine.json";
	public static final String spine_UI_Bonus_levels_json = "spine/UI_Bonus_levels.json";
	public static final String spine_UI_Custom_json = "spine/UI_Custom.json";
	public static final String spine_UI_Zjm_Lock_json = "spine/UI_Zjm_Lock.json";
	public static final String spine_UI_arrows_json = "spine/UI_arrows.json";
	public static final String spine_htp2_json = "spine/htp2.json";

	/** Animations of spine_UI_Zjm_Lock_json. */
	public static final String UI_Zjm_Lock_lock = "lock";
	/**
	 * These two are bare animation names to play on that skeleton, not file paths.
	 */
	public static final String UI_Zjm_Lock_unlock = "unlock";
}
