package com.fentera.util.ui;

import com.badlogic.gdx.files.FileHandle;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;

/**
 * A widget of a layout, and the root of a loaded layout. Positions are in screen space, y up.
 */
public class Component {
	protected String name;
	protected float x;
	protected float y;
	protected float width;
	protected float height;
	protected float zoom = 1;
	protected boolean visible = true;

	/** Reads a layout file into its widget tree. */
	public static Component load(FileHandle file) {
		return null;
	}

	/** Builds the widgets once their atlases are loaded. */
	public void init() {
	}

	public void loadAllTextureAtlas(boolean sync) {
	}

	public void unLoadAllTextureAtlas() {
	}

	/** module gets onUITouchEvent for touches on this widget and its children. */
	public void addUITouchListener(Module module) {
	}

	/** The widget named name in this subtree, or null. */
	public Component getComponent(String name) {
		return null;
	}

	public void add(Component child) {
	}

	public void onTouchEvent(MotionEvent event) {
	}

	public void paint() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	/** Moves this widget to x, y and its children with it. */
	public void setXYWithChilds(float x, float y) {
	}

	/** Moves this widget and its children by x - oldX, y - oldY. */
	public void setXYWithChilds(float x, float y, float oldX, float oldY) {
	}

	public float getZoom() {
		return zoom;
	}

	public void setZoom(float zoom) {
		this.zoom = zoom;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
