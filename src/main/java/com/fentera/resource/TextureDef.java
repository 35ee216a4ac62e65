/*
 * Holds the paths of single texture images under texture/equipment as string constants.
 */
package com.fentera.resource;

/**
 * Paths of single textures.
 */
public class TextureDef {
	/**
	 * A name is its path below texture/ with slashes and dots as underscores.
	 */
	public static final String equipment_ui_add2_120_png = "texture/equipment/ui_add2_120.png";
	public static final String equipment_ui_add3_120_png = "texture/equipment/ui_add3_120.png";
	public static final String equipment_ui_icon_n257_png = "texture/equipment/ui_icon_n257.png";
	public static final String equipment_ui_icon_n258_png = "texture/equipment/ui_icon_n258.png";
}
