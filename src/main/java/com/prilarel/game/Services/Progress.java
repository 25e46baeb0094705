package com.prilarel.game.Services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The player's saved progress, kept in the preferences "SavedData".
 */
public class Progress {

	private static final String LATEST_LEVEL = "latestLevelCompleted";
	private static final String FULL = "fullVersion";

	private final Preferences prefs = Gdx.app.getPreferences("SavedData");

	public boolean isFull() {
		return prefs.getBoolean(FULL, false);
	}

	public void setFull(boolean full) {
		prefs.putBoolean(FULL, full).flush();
	}

	public int getLatestLevelCompleted() {
		return prefs.getInteger(LATEST_LEVEL, 0);
	}

	/** Starts the levels over; the full version and the sound setting are kept. */
	public void reset() {
		prefs.putInteger(LATEST_LEVEL, 0).flush();
	}
}
