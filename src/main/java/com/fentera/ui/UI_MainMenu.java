package com.fentera.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fentera.GameEngine.GameConfig;
import com.fentera.GameEngine.Module;

/**
 * The main menu. For now a placeholder that shows its name.
 */
public class UI_MainMenu extends Module {
	/** The selected tab of the bottom bar; 0 is the first. */
	public static int Bottom_chose_index;

	private SpriteBatch batch;
	private BitmapFont font;

	public UI_MainMenu() {
	}

	@Override
	public boolean initialize() {
		batch = new SpriteBatch();
		font = new BitmapFont();
		return true;
	}

	@Override
	public void paint() {
		batch.begin();
		font.draw(batch, "UI_MainMenu", GameConfig.SW / 2f, GameConfig.SH / 2f);
		batch.end();
	}

	@Override
	public void release() {
		batch.dispose();
		font.dispose();
	}
}
