package com.prilarel.game.Services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Plays the button sound and the menu music on their events, while sound is on. Whether it is on
 * is kept in the preferences "SavedData".
 */
public class Audio implements Messages.Listener {

	private static final String SOUND = "sound";

	private final Preferences prefs = Gdx.app.getPreferences("SavedData");
	private final Sound buttonSound = Gdx.audio.newSound(Gdx.files.internal("sounds/button.wav"));
	private final Music menuMusic = Gdx.audio.newMusic(Gdx.files.internal("sounds/menu.wav"));

	public boolean isEnabled() {
		return prefs.getBoolean(SOUND, true);
	}

	public void toggle(boolean enabled) {
		prefs.putBoolean(SOUND, enabled).flush();
		if (!enabled)
			menuMusic.stop();
	}

	@Override
	public void receive(Event event) {
		if (event.name.equals("stop_music")) {
			menuMusic.stop();
		} else if (!isEnabled()) {
			return;
		} else if (event.name.equals("button")) {
			buttonSound.play();
		} else if (event.name.equals("play_menu_music")) {
			menuMusic.setLooping(true);
			menuMusic.play();
		}
	}
}
