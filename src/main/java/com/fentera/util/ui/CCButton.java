package com.fentera.util.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.MotionEvent;

/**
 * A layout's Button: an image that takes touches.
 */
public class CCButton extends Component {
	protected TextureAtlas.AtlasRegion region;
	protected boolean touchAble = true;
	protected boolean pressing;
	protected boolean padAjust = true;

	public CCButton(String name, TextureAtlas.AtlasRegion region) {
		this.name = name;
		this.region = region;
	}

	/** The down event of the touch in progress, or null. */
	public MotionEvent getDownEvent() {
		return null;
	}

	public void setPressing(boolean pressing) {
		this.pressing = pressing;
	}

	public void setTouchAble(boolean touchAble) {
		this.touchAble = touchAble;
	}

	/** Whether the button is scaled for a pad's screen. */
	public void setPadAjust(boolean padAjust) {
		this.padAjust = padAjust;
	}

	public void replaceAtlasRegion(TextureAtlas.AtlasRegion region) {
		this.region = region;
	}

	public void setWorldXY(float x, float y) {
	}
}
