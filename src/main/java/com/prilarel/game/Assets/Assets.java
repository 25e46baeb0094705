/*
 * Loads each menu image from images/<name>.png in the internal files and keeps it in a public
 * field of one shared instance. load needs a live GL context and must run before anything reads a
 * field, because every field stays null until then.
 */
package com.prilarel.game.Assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The game's images, loaded once at start from images/ in the resources.
 */
public class Assets {

	public static final Assets instance = new Assets();

	public TextureRegion logo;
	public TextureRegion startBtnUp, startBtnDown;
	public TextureRegion levelsBtnUp, levelsBtnDown;
	public TextureRegion rewardsBtnUp, rewardsBtnDown;
	public TextureRegion shareUp, shareDown;
	public TextureRegion optionsUp, optionsDown;
	public TextureRegion rateUp, rateDown;
	public TextureRegion rectLongBtnUp, rectLongBtnDown;

	private Assets() {
	}

	public void load() {
		logo = region("logo");
		startBtnUp = region("startBtnUp");
		startBtnDown = region("startBtnDown");
		levelsBtnUp = region("levelsBtnUp");
		levelsBtnDown = region("levelsBtnDown");
		rewardsBtnUp = region("rewardsBtnUp");
		rewardsBtnDown = region("rewardsBtnDown");
		shareUp = region("shareUp");
		shareDown = region("shareDown");
		optionsUp = region("optionsUp");
		optionsDown = region("optionsDown");
		rateUp = region("rateUp");
		rateDown = region("rateDown");
		rectLongBtnUp = region("rectLongBtnUp");
		rectLongBtnDown = region("rectLongBtnDown");
	}

	/**
	 * Each region wraps its own Texture and covers the whole image, so the file's pixel size sets
	 * the region's size.
	 */
	private static TextureRegion region(String name) {
		return new TextureRegion(new Texture(Gdx.files.internal("images/" + name + ".png")));
	}
}
