package com.fentera.util.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * A layout's Panel: a box that holds other widgets, with its image (if any) as background.
 */
public class CCPanel extends Component {
	@Override
	protected void paintSelf() {
		drawBox(region, 1, 1);
	}
}
