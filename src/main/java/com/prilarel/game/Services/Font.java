package com.prilarel.game.Services;

import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

/**
 * The game's font, libGDX's default one, and labels scaled to the 100-unit world.
 */
public class Font {

	/** Scale that makes "Full Version" fit a 20-unit column. */
	static final float LABEL_SCALE = 0.2f;

	public static final Font instance = new Font();

	public final BitmapFont fontMediumBold;

	private Font() {
		fontMediumBold = new BitmapFont();
		// World units are large, so glyphs must not snap to whole units.
		fontMediumBold.setUseIntegerPositions(false);
		fontMediumBold.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}

	public static Label createLabel(String text) {
		Label label = new Label(text, new LabelStyle(instance.fontMediumBold, null));
		label.setFontScale(LABEL_SCALE);
		return label;
	}
}
