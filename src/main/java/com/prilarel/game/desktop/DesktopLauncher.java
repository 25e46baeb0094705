/*
 * Opens a 720 by 720 window titled Prilarel. The game gets a Platform that only logs requests and
 * reports every purchase as unpaid.
 */
package com.prilarel.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.prilarel.game.MainGame;

/**
 * Starts the game in a desktop window.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Prilarel");
		config.setWindowedMode(720, 720);
		new Lwjgl3Application(new MainGame(new StandInPlatform()), config);
	}
}
