package com.fentera.util.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.util.libgdx.DrawUtil;

/**
 * A layout's Button: an image that takes touches, drawn darker while pressed, with the layout's text
 * (if any) written over it.
 */
public class CCButton extends Component {
	protected String text;
	protected boolean padAjust = true;

	public CCButton(String name, TextureAtlas.AtlasRegion region) {
		this.name = name;
		this.touchable = true;
		setImage(region);
	}

	@Override
	protected void setImage(TextureAtlas.AtlasRegion region) {
		setImageSized(region);
	}

	/** A touch that moves off the button can be let go of: the up then fires nothing. */
	public void setPressing(boolean pressing) {
		this.pressing = pressing;
	}

	public void setTouchAble(boolean touchAble) {
		this.touchable = touchAble;
	}

	/** Whether the button is scaled for a pad's screen. */
	public void setPadAjust(boolean padAjust) {
		this.padAjust = padAjust;
	}

	/** Shows region in the button's box. */
	public void replaceAtlasRegion(TextureAtlas.AtlasRegion region) {
		setImage(region);
	}

	/** Moves the button and its children to x, y given in design units. */
	public void setWorldXY(float x, float y) {
		setXYWithChilds(x * GameConfig.f_zoomx, y * GameConfig.f_zoomy);
	}

	@Override
	protected void paintSelf() {
		drawBox(region, 1, 1);
		if (text != null && text.length() > 0) {
			DrawUtil.drawTextCentred(text, x + getWidth() / 2, y + getHeight() / 2, zoom, Color.WHITE);
		}
	}
}
