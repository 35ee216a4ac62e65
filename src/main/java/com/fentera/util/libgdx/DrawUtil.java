package com.fentera.util.libgdx;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.fentera.GameEngine.GameConfig;

/**
 * Draws on the game's shared batch, in screen space with y up. Every draw begins the batch if it is
 * not drawing; the frame's end (batchEnd) sends what is queued.
 */
public class DrawUtil {
	private static PolygonSpriteBatch batch;
	private static BitmapFont font;
	private static Texture white;
	private static final GlyphLayout glyphs = new GlyphLayout();

	/** The shared batch; a PolygonSpriteBatch, so spine meshes draw on it too. */
	public static PolygonSpriteBatch getBatch() {
		if (batch == null) {
			batch = new PolygonSpriteBatch();
		}
		return batch;
	}

	/** libgdx's default font, shared by the labels. */
	public static BitmapFont getFont() {
		if (font == null) {
			font = new BitmapFont();
		}
		return font;
	}

	public static void batchBegin() {
		PolygonSpriteBatch b = getBatch();
		if (!b.isDrawing()) {
			b.getProjectionMatrix().setToOrtho2D(0, 0, GameConfig.SW, GameConfig.SH);
			b.begin();
		}
	}

	public static void batchEnd() {
		if (batch != null && batch.isDrawing()) {
			batch.end();
		}
	}

	/** Returns whether the clip took effect; only then must clipEnd be called. */
	public static boolean clipBegin(float x, float y, float w, float h) {
		batchBegin();
		batch.flush();
		return ScissorStack.pushScissors(new Rectangle(x, y, w, h));
	}

	public static void clipEnd() {
		batchBegin();
		batch.flush();
		ScissorStack.popScissors();
	}

	public static void draw(TextureAtlas.AtlasRegion region, float x, float y, float originX, float originY,
			float scaleX, float scaleY, float rotation, boolean flipX, boolean flipY) {
		batchBegin();
		batch.draw(region.getTexture(), x, y, originX, originY, region.getRegionWidth(), region.getRegionHeight(),
				scaleX, scaleY, rotation, region.getRegionX(), region.getRegionY(), region.getRegionWidth(),
				region.getRegionHeight(), flipX, flipY);
	}

	/** Draws region stretched over the box x, y, w, h; grey below 1 darkens it. */
	public static void draw(TextureRegion region, float x, float y, float w, float h, float grey) {
		batchBegin();
		batch.setColor(grey, grey, grey, 1);
		batch.draw(region, x, y, w, h);
		batch.setColor(Color.WHITE);
	}

	/** The size text takes at scale, in a box of width wrapWidth (0: one line). */
	public static GlyphLayout layoutText(String text, float scale, float wrapWidth) {
		BitmapFont f = getFont();
		f.getData().setScale(scale);
		GlyphLayout layout = new GlyphLayout(f, text == null ? "" : text, Color.WHITE, wrapWidth,
				com.badlogic.gdx.utils.Align.left, wrapWidth > 0);
		f.getData().setScale(1);
		return layout;
	}

	/** Draws text laid out by layoutText with its top left corner at x, top, in color. */
	public static void drawText(String text, float x, float top, float scale, float wrapWidth, Color color) {
		batchBegin();
		BitmapFont f = getFont();
		f.getData().setScale(scale);
		f.setColor(color);
		f.draw(batch, text == null ? "" : text, x, top, wrapWidth, com.badlogic.gdx.utils.Align.left, wrapWidth > 0);
		f.setColor(Color.WHITE);
		f.getData().setScale(1);
	}

	/** Draws text centred on cx, cy. */
	public static void drawTextCentred(String text, float cx, float cy, float scale, Color color) {
		BitmapFont f = getFont();
		f.getData().setScale(scale);
		glyphs.setText(f, text);
		f.getData().setScale(1);
		drawText(text, cx - glyphs.width / 2, cy + glyphs.height / 2, scale, 0, color);
	}

	/**
	 * The placeholder of a screen that is only opened so far: the screen dimmed and its name in the
	 * middle.
	 */
	public static void drawName(String name) {
		batchBegin();
		if (white == null) {
			Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			pixmap.setColor(Color.WHITE);
			pixmap.fill();
			white = new Texture(pixmap);
			pixmap.dispose();
		}
		batch.setColor(0, 0, 0, 0.7f);
		batch.draw(white, 0, 0, GameConfig.SW, GameConfig.SH);
		batch.setColor(Color.WHITE);
		drawTextCentred(name, GameConfig.SW / 2f, GameConfig.SH / 2f, 2 * GameConfig.f_zoom, Color.WHITE);
	}
}
