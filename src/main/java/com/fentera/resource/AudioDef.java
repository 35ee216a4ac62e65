/*
 * Holds the paths of the game's music under Audio/Music and its sounds under Audio/Sound as string
 * constants.
 */
package com.fentera.resource;

/**
 * Paths of the game's music and sound files.
 */
public class AudioDef {
	/**
	 * Music constants start with Music_ and sound constants with Sound_; each name is its file
	 * name with _ogg for the extension.
	 */
	public static final String Music_BOSS05_ogg = "Audio/Music/BOSS05.ogg";
	public static final String Music_Reward_Level_ogg = "Audio/Music/Reward_Level.ogg";
	public static final String Music_boss_ogg = "Audio/Music/boss.ogg";
	public static final String Music_chuansong_ogg = "Audio/Music/chuansong.ogg";
	public static final String Music_heiye_ogg = "Audio/Music/heiye.ogg";
	public static final String Music_jjc_ogg = "Audio/Music/jjc.ogg";
	public static final String Music_levelSuccessL_ogg = "Audio/Music/levelSuccessL.ogg";
	public static final String Sound_U_buttonS1_ogg = "Audio/Sound/U_buttonS1.ogg";
	public static final String Sound_U_buyFailS_ogg = "Audio/Sound/U_buyFailS.ogg";
	public static final String Sound_U_buySuccessS_ogg = "Audio/Sound/U_buySuccessS.ogg";
	public static final String Sound_U_levelup_ogg = "Audio/Sound/U_levelup.ogg";
	public static final String Sound_V_fevermode_ogg = "Audio/Sound/V_fevermode.ogg";
}
