package com.fentera.util.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.fentera.GameEngine.TextBox;
import com.fentera.util.libgdx.DrawUtil;

/**
 * A layout's LabelAtlas: a number drawn with digit images cut from one region. Its size is the
 * number's: one cell per digit, times the zoom. Characters other than digits leave their cell empty.
 */
public class CCLabelAtlas extends Component {
	protected String number;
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

	/** Shows number with its left edge where it stands. */
	public void setNumber(String number) {
		setNumber(number, TextBox.LEFT);
	}

	/** Shows number; align (a TextBox flag) keeps that edge of the label, or its centre, in place. */
	public void setNumber(String number, int align) {
		float oldWidth = getWidth();
		this.number = number;
		if (align == TextBox.HCENTER) {
			x += (oldWidth - getWidth()) / 2;
		} else if (align == TextBox.RIGHT) {
			x += oldWidth - getWidth();
		}
	}

	public String getNumber() {
		return number;
	}

	public TextureAtlas.AtlasRegion getAtlasRegion() {
		return region;
	}

	@Override
	public float getWidth() {
		return region == null || number == null ? 0 : number.length() * region.getRegionWidth() / cols * zoom;
	}

	@Override
	public float getHeight() {
		return region == null ? 0 : region.getRegionHeight() / rows * zoom;
	}

	/** Draws the number with region's digits, whether the label is visible or not. */
	public void draw(TextureAtlas.AtlasRegion region) {
		if (region == null || number == null) {
			return;
		}
		int cellW = region.getRegionWidth() / cols;
		int cellH = region.getRegionHeight() / rows;
		for (int i = 0; i < number.length(); i++) {
			int digit = number.charAt(i) - '0';
			if (digit >= 0 && digit <= 9 && digit < rows * cols) {
				TextureRegion cell = new TextureRegion(region, digit % cols * cellW, digit / cols * cellH, cellW, cellH);
				DrawUtil.draw(cell, x + i * cellW * zoom, y, cellW * zoom, cellH * zoom, 1);
			}
		}
	}

	@Override
	protected void paintSelf() {
		draw(region);
	}
}
