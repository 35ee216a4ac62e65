/*
 * Holds the paths of the UI layout JSON files under uijson as string constants.
 */
package com.fentera.resource;

/**
 * Paths of the UI layouts.
 */
public class CocoUIDef {
	/**
	 * A name is its path with slashes and dots turned into underscores: uijson/Package5.json gives
	 * uijson_Package5_json.
	 */
	public static final String uijson_Package5_json = "uijson/Package5.json";
	public static final String uijson_item_levelUP_json = "uijson/item_levelUP.json";
	public static final String uijson_kapian_up_json = "uijson/kapian_up.json";
	public static final String uijson_list_newactivity2_json = "uijson/list_newactivity2.json";
	public static final String uijson_list_newactivity3_json = "uijson/list_newactivity3.json";
	public static final String uijson_player_system_json = "uijson/player_system.json";
	public static final String uijson_shucaifenye_1_json = "uijson/shucaifenye_1.json";
	public static final String uijson_tanchu_Subpages2_json = "uijson/tanchu_Subpages2.json";
}
