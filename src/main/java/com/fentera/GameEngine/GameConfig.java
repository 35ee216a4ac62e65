package com.fentera.GameEngine;

/**
 * Screen size and its ratio to the 800 x 480 design size the layouts use.
 */
public class GameConfig {
	public static final int DESIGN_W = 800;
	public static final int DESIGN_H = 480;
	public static int SW = DESIGN_W;
	public static int SH = DESIGN_H;
	public static float f_zoomx = 1;
	public static float f_zoomy = 1;
	public static float f_zoom = 1;
	/** Offline (single-player) mode. */
	public static boolean danJi;

	public static void setScreenSize(int w, int h) {
		SW = w;
		SH = h;
		f_zoomx = (float) w / DESIGN_W;
		f_zoomy = (float) h / DESIGN_H;
		f_zoom = Math.min(f_zoomx, f_zoomy);
	}
}
