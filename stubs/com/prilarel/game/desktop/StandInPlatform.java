/*
 * Stand-in for the app store, the billing service and the social network that a phone's
 * launcher would hand to the game. It only logs what it was asked for; a purchase is never paid.
 */
package com.prilarel.game.desktop;

import com.badlogic.gdx.Gdx;
import com.prilarel.game.Services.Platform;

public class StandInPlatform implements Platform {

	@Override
	public void rate() {
		Gdx.app.log("StandInPlatform", "rate requested");
	}

	@Override
	public void tweet() {
		Gdx.app.log("StandInPlatform", "tweet requested");
	}

	@Override
	public boolean buyFullVersion() {
		Gdx.app.log("StandInPlatform", "full version purchase requested: unpaid");
		return false;
	}
}
