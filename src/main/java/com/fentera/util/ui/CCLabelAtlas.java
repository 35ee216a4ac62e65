package com.fentera.util.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * A layout's LabelAtlas: a number drawn with digit images cut from one region.
 */
public class CCLabelAtlas extends Component {
	protected String number;
	protected TextureAtlas.AtlasRegion region;
	protected int rows;
	protected int cols;

	/** region holds the digits 0 to 9 in rows by cols cells. */
	public CCLabelAtlas(String name, String number, TextureAtlas.AtlasRegion region, int rows, int cols) {
		this.name = name;
		this.number = number;
		this.region = region;
		this.rows = rows;
		this.cols = cols;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	/** align is a TextBox flag. */
	public void setNumber(String number, int align) {
	}

	public TextureAtlas.AtlasRegion getAtlasRegion() {
		return region;
	}

	/** Draws the number with region's digits, whether the label is visible or not. */
	public void draw(TextureAtlas.AtlasRegion region) {
	}
}
