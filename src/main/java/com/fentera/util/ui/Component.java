package com.fentera.util.ui;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.Module;
import com.fentera.GameEngine.MotionEvent;
import com.fentera.GameEngine.TextBox;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;

import java.util.ArrayList;

/**
 * A widget of a layout, and the root of a loaded layout. Positions are in screen space, y up: x, y is
 * the bottom left corner. width and height are in design units (800 x 480); getWidth and getHeight
 * give them on screen, times the zoom.
 */
public class Component {
	protected String name;
	protected float x;
	protected float y;
	protected float width;
	protected float height;
	protected float zoom = 1;
	protected boolean visible = true;
	protected boolean touchable;
	/** Held down by the touch in progress; an up fires only while it is. */
	protected boolean pressing;
	protected MotionEvent downEvent;
	protected Component parent;
	protected final ArrayList<Component> children = new ArrayList<Component>();
	private final ArrayList<Module> listeners = new ArrayList<Module>();
	/** The widget a down landed on, kept by the component that took the down. */
	private Component pressed;

	/** The layout's place (design units, from the parent's corner), image and atlases. */
	private float layoutX;
	private float layoutY;
	protected String image;
	private String[] atlas = new String[0];

	/** Reads a layout file into its widget tree. */
	public static Component load(FileHandle file) {
		JsonValue json = new JsonReader().parse(file);
		Component root = build(json.get("widgetTree"));
		if (json.has("atlas")) {
			root.atlas = json.get("atlas").asStringArray();
		}
		return root;
	}

	private static Component build(JsonValue w) {
		String classname = w.getString("classname");
		String name = w.getString("name", "");
		String text = w.getString("text", "");
		Component c;
		if ("Button".equals(classname)) {
			c = new CCButton(name, null);
			((CCButton) c).text = text;
		} else if ("ImageView".equals(classname)) {
			c = new CCImageView(name, null);
		} else if ("LabelAtlas".equals(classname)) {
			c = new CCLabelAtlas(name, text, null, 1, 10);
		} else if ("Label".equals(classname)) {
			c = new CCLabel(name, text, TextBox.LEFT, 1, w.getFloat("width", 0), 0, 0xffffffff);
		} else {
			c = new CCPanel();
			c.name = name;
		}
		c.layoutX = w.getFloat("x", 0);
		c.layoutY = w.getFloat("y", 0);
		c.width = w.getFloat("width", 0);
		c.height = w.getFloat("height", 0);
		c.visible = w.getBoolean("visible", true);
		c.touchable = w.getBoolean("touchable", c instanceof CCButton);
		c.image = w.getString("image", null);
		JsonValue children = w.get("children");
		if (children != null) {
			for (JsonValue child : children) {
				c.add(build(child));
			}
		}
		return c;
	}

	/** Builds the widgets once their atlases are loaded: images, screen places and zoom. */
	public void init() {
		init(0, 0);
	}

	private void init(float parentX, float parentY) {
		zoom = GameConfig.f_zoom;
		x = parentX + layoutX * GameConfig.f_zoomx;
		y = parentY + layoutY * GameConfig.f_zoomy;
		if (image != null) {
			setImage(ResourceManager.getAtlasRegion(image));
		}
		for (Component child : children) {
			child.init(x, y);
		}
	}

	/** The widget's image, if it has one. */
	protected TextureAtlas.AtlasRegion region;

	/** A widget with an image takes it here. */
	protected void setImage(TextureAtlas.AtlasRegion region) {
		this.region = region;
	}

	/** Takes region; a box not given by the layout takes its size. */
	protected void setImageSized(TextureAtlas.AtlasRegion region) {
		this.region = region;
		if (region != null && width == 0 && height == 0) {
			width = region.getRegionWidth();
			height = region.getRegionHeight();
		}
	}

	public void loadAllTextureAtlas(boolean sync) {
		for (String path : getRoot().atlas) {
			ResourceManager.addTextureAtlas(path);
		}
		if (sync) {
			ResourceManager.waitLoadFinsh();
		}
	}

	public void unLoadAllTextureAtlas() {
		for (String path : getRoot().atlas) {
			ResourceManager.unload(path);
		}
	}

	private Component getRoot() {
		Component c = this;
		while (c.parent != null) {
			c = c.parent;
		}
		return c;
	}

	/** module gets onUITouchEvent for touches on this widget and its children. */
	public void addUITouchListener(Module module) {
		if (!listeners.contains(module)) {
			listeners.add(module);
		}
	}

	/** The widget named name in this subtree, or null. */
	public Component getComponent(String name) {
		if (name.equals(this.name)) {
			return this;
		}
		for (Component child : children) {
			Component found = child.getComponent(name);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public void add(Component child) {
		child.parent = this;
		children.add(child);
	}

	/**
	 * A down presses the touchable visible widget under it (the last painted); an up over the pressed
	 * widget, while it is still pressed, calls onUITouchEvent(widget, up) on every module listening to
	 * the widget or to a widget that holds it.
	 */
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			pressed = findTouchable(event.getX(), event.getY());
			if (pressed != null) {
				pressed.pressing = true;
				pressed.downEvent = event;
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP && pressed != null) {
			Component widget = pressed;
			boolean fire = widget.pressing && widget == findTouchable(event.getX(), event.getY());
			pressed = null;
			widget.pressing = false;
			widget.downEvent = null;
			if (fire) {
				ArrayList<Module> modules = new ArrayList<Module>();
				for (Component c = widget; c != null; c = c.parent) {
					for (Module m : c.listeners) {
						if (!modules.contains(m)) {
							modules.add(m);
						}
					}
				}
				for (Module m : modules) {
					m.onUITouchEvent(widget, event);
				}
			}
		}
	}

	private Component findTouchable(float px, float py) {
		if (!visible) {
			return null;
		}
		for (int i = children.size() - 1; i >= 0; i--) {
			Component found = children.get(i).findTouchable(px, py);
			if (found != null) {
				return found;
			}
		}
		if (touchable && px >= x && px <= x + getWidth() && py >= y && py <= y + getHeight()) {
			return this;
		}
		return null;
	}

	/** The down event of the touch in progress on this widget, or null. */
	public MotionEvent getDownEvent() {
		return downEvent;
	}

	public void paint() {
		if (!visible) {
			return;
		}
		paintSelf();
		for (int i = 0; i < children.size(); i++) {
			children.get(i).paint();
		}
	}

	protected void paintSelf() {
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
		return width * zoom;
	}

	public float getHeight() {
		return height * zoom;
	}

	/** Moves this widget to x, y and its children with it. */
	public void setXYWithChilds(float x, float y) {
		setXYWithChilds(x, y, this.x, this.y);
	}

	/** Moves this widget and its children by x - oldX, y - oldY. */
	public void setXYWithChilds(float x, float y, float oldX, float oldY) {
		moveBy(x - oldX, y - oldY);
	}

	private void moveBy(float dx, float dy) {
		x += dx;
		y += dy;
		for (Component child : children) {
			child.moveBy(dx, dy);
		}
	}

	public float getZoom() {
		return zoom;
	}

	public void setZoom(float zoom) {
		this.zoom = zoom;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/** Draws region over this widget's box, darker while pressed. */
	protected void drawBox(TextureAtlas.AtlasRegion region, float scaleX, float scaleY) {
		if (region != null) {
			DrawUtil.draw(region, x, y, getWidth() * scaleX, getHeight() * scaleY, pressing ? 0.7f : 1);
		}
	}
}
