package com.fentera.util.ui;

import com.fentera.GameEngine.TextBox;

/**
 * A layout's Label: a line of text.
 */
public class CCLabel extends Component {
	protected String text;

	/** align is a TextBox flag; the text is laid out in a box of w by h, in colour argb. */
	public CCLabel(String name, String text, int align, float scale, float w, float h, int argb) {
		this.name = name;
		this.text = text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setText(String text, int align) {
	}

	public TextBox getTextBox() {
		return null;
	}
}
