package com.fentera.util.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * A layout's Panel: a box that holds other widgets, with its image (if any) as background.
 */
public class CCPanel extends Component {
	protected TextureAtlas.AtlasRegion region;

	@Override
	protected void setImage(TextureAtlas.AtlasRegion region) {
		this.region = region;
	}

	@Override
	protected void paintSelf() {
		drawBox(region, 1, 1);
	}
}
