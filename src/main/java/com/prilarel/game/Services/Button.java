/*
 * Builds the long rectangular text buttons from the rectLongBtn up and down images and the shared
 * font. Assets must be loaded first. Each call makes a new style. The height is the width times
 * 0.385, so the default width of 20 gives a height of 7.7.
 */
package com.prilarel.game.Services;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prilarel.game.Assets.Assets;

/**
 * Makes the game's long rectangular text buttons.
 */
public class Button {

	private static final float DEFAULT_WIDTH = 20f;
	private static final float HEIGHT_RATIO = 0.385f;

	public static final Button instance = new Button();

	private Button() {
	}

	public TextButton rectLongButton(String text) {
		return rectLongButton(text, DEFAULT_WIDTH);
	}

	public TextButton rectLongButton(String text, float width) {
		TextButtonStyle style = new TextButtonStyle(new TextureRegionDrawable(Assets.instance.rectLongBtnUp),
				new TextureRegionDrawable(Assets.instance.rectLongBtnDown), null, Font.instance.fontMediumBold);
		TextButton button = new TextButton(text, style);
		button.getLabel().setFontScale(Font.LABEL_SCALE);
		button.setSize(width, width * HEIGHT_RATIO);
		return button;
	}
}
