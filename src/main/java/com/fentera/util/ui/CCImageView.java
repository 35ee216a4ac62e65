package com.fentera.util.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.util.libgdx.DrawUtil;

/**
 * A layout's ImageView: one atlas region stretched over its box, times its scale.
 */
public class CCImageView extends Component {
	protected float scaleX = 1;
	protected float scaleY = 1;
	protected float rotation;
	protected boolean flipX;
	protected boolean flipY;

	public CCImageView(String name, TextureAtlas.AtlasRegion region) {
		this.name = name;
		setImage(region);
	}

	@Override
	protected void setImage(TextureAtlas.AtlasRegion region) {
		setImageSized(region);
	}

	public TextureAtlas.AtlasRegion getAtlasRegion() {
		return region;
	}

	/** Shows region in the image's box. */
	public void setAtlasRegion(TextureAtlas.AtlasRegion region) {
		setImage(region);
	}

	/** Shows region at its own size times zoom (a design-size zoom: the screen's f_zoom applies too). */
	public void setAtlasRegion(TextureAtlas.AtlasRegion region, float zoom) {
		this.region = region;
		width = region.getRegionWidth();
		height = region.getRegionHeight();
		this.zoom = zoom * GameConfig.f_zoom;
	}

	/** Draws region where this image stands, whether it is visible or not. */
	public void draw(TextureAtlas.AtlasRegion region) {
		if (region != null) {
			DrawUtil.draw(region, x, y, getWidth() * scaleX, getHeight() * scaleY, 1);
		}
	}

	@Override
	protected void paintSelf() {
		drawBox(region, scaleX, scaleY);
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	public float getRotation() {
		return rotation;
	}

	public boolean isFlipX() {
		return flipX;
	}

	public boolean isFlipY() {
		return flipY;
	}
}
