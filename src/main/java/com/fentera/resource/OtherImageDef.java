package com.fentera.resource;

/**
 * Paths of images and atlases outside the UI layouts. The worldmap ones are relative to
 * SceneData.assetDir, which their users put in front.
 */
public class OtherImageDef {
	public static final String GameBg_Number01_png = "otherImage/GameBg/Number01.png";
	public static final String GameBg_Number02_png = "otherImage/GameBg/Number02.png";
	public static final String GameBg_moneydiamond_01_png = "otherImage/GameBg/moneydiamond_01.png";
	public static final String fightTexture_text_fever_png = "otherImage/fightTexture/text_fever.png";
	/** Activity_btn replaces "act01" with the activity's own image name. */
	public static final String tbl_activity_act01_png = "otherImage/tbl_activity/act01.png";
	public static final String tbl_equipTexture_atlas = "otherImage/tbl_equip/tbl_equipTexture.atlas";
	public static final String tbl_equip_materialTexture_atlas = "otherImage/tbl_equip_material/tbl_equip_materialTexture.atlas";
	public static final String tbl_vegetable_materialTexture_atlas = "otherImage/tbl_vegetable_material/tbl_vegetable_materialTexture.atlas";
	public static final String worldmapTexture_atlas = "worldmap/worldmapTexture.atlas";
	public static final String worldmap_map_select_lock_png = "worldmap/map_select_lock.png";
	public static final String worldmap_stageicon_04_png = "worldmap/stageicon_04.png";
	public static final String worldmap_ui_icon_n178_png = "worldmap/ui_icon_n178.png";
	public static final String worldmap_ui_num_n50_png = "worldmap/ui_num_n50.png";
	public static final String worldmap_ui_star_n06_png = "worldmap/ui_star_n06.png";
	public static final String worldmap_ui_star_n07_png = "worldmap/ui_star_n07.png";
}
