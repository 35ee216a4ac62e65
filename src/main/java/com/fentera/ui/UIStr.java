package com.fentera.ui;

/**
 * Widget names the screens look up in their layouts.
 */
public class UIStr {
	public static final String json_system_back = "player_system_back";
	public static final String json_system_sound = "player_system_sound";
	public static final String json_system_password = "player_system_password";
	public static final String json_tanchu1_back = "tanchuS2_back";
}
