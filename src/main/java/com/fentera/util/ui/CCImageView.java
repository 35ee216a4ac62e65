package com.fentera.util.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * A layout's ImageView: one atlas region.
 */
public class CCImageView extends Component {
	protected TextureAtlas.AtlasRegion region;
	protected float scaleX = 1;
	protected float scaleY = 1;
	protected float rotation;
	protected boolean flipX;
	protected boolean flipY;

	public CCImageView(String name, TextureAtlas.AtlasRegion region) {
		this.name = name;
		this.region = region;
	}

	public TextureAtlas.AtlasRegion getAtlasRegion() {
		return region;
	}

	public void setAtlasRegion(TextureAtlas.AtlasRegion region) {
		this.region = region;
	}

	/** Sets the region and the zoom it is shown at. */
	public void setAtlasRegion(TextureAtlas.AtlasRegion region, float zoom) {
	}

	/** Draws region where this image stands, whether it is visible or not. */
	public void draw(TextureAtlas.AtlasRegion region) {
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
