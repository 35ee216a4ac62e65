package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.Module;
import com.fentera.util.libgdx.DrawUtil;
import com.fentera.util.libgdx.ResourceManager;
import com.fentera.util.ui.CCImageView;

/**
 * The popup that waits for a payment to be confirmed: a black backdrop over the screen and the
 * waiting title in its middle, as UI_KaPianUp draws while its pay lock is held. It takes no touches.
 */
public class UI_waitForSuccess extends Module {
	TextureAtlas.AtlasRegion atlasBack;
	CCImageView imgTitle;

	public UI_waitForSuccess() {
	}

	@Override
	public boolean initialize() {
		atlasBack = ResourceManager.getTextureAtlasRegionFromCache("texture/black_bg02.png");
		imgTitle = new CCImageView("t", ResourceManager.getTextureAtlasRegionFromCache("texture/ui_text391.png"));
		imgTitle.setX(GameConfig.SW / 2 - imgTitle.getWidth() / 2);
		imgTitle.setY(GameConfig.SH / 2 - imgTitle.getHeight() / 2);
		return false;
	}

	@Override
	public void paint() {
		DrawUtil.draw(atlasBack, -30 * GameConfig.f_zoom, -30 * GameConfig.f_zoom, 0, 0,
				(float) GameConfig.SW / atlasBack.getRegionWidth() + 5,
				(float) GameConfig.SH / atlasBack.getRegionHeight() + 5, 0, false, false);
		imgTitle.paint();
	}
}
