package com.fentera.util.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.fentera.GameEngine.TextBox;
import com.fentera.util.libgdx.DrawUtil;

/**
 * A layout's Label: text in libgdx's default font, wrapped at the box width (when one is given). Its
 * size is the text's, at the text box's scale times the zoom.
 */
public class CCLabel extends Component {
	protected String text;
	protected int align;
	protected float wrapWidth;
	protected Color color = new Color();
	protected TextBox textBox = new TextBox();

	/** align is a TextBox flag; the text is laid out in a box of w by h, in colour argb. */
	public CCLabel(String name, String text, int align, float scale, float w, float h, int argb) {
		this.name = name;
		this.text = text;
		this.align = align;
		this.wrapWidth = w;
		textBox.setScale(scale);
		Color.argb8888ToColor(color, argb);
	}

	public void setText(String text) {
		setText(text, align);
	}

	/** Shows text; align (a TextBox flag) keeps that edge of the label, or its centre, in place. */
	public void setText(String text, int align) {
		float oldWidth = getWidth();
		this.text = text;
		if (align == TextBox.HCENTER) {
			x += (oldWidth - getWidth()) / 2;
		} else if (align == TextBox.RIGHT) {
			x += oldWidth - getWidth();
		}
	}

	public String getText() {
		return text;
	}

	public TextBox getTextBox() {
		return textBox;
	}

	private GlyphLayout layout() {
		return DrawUtil.layoutText(text, textBox.getScale() * zoom, wrapWidth);
	}

	@Override
	public float getWidth() {
		return layout().width;
	}

	@Override
	public float getHeight() {
		return layout().height;
	}

	@Override
	protected void paintSelf() {
		DrawUtil.drawText(text, x, y + getHeight(), textBox.getScale() * zoom, wrapWidth, color);
	}
}
