package com.prilarel.game.Services;

/**
 * The platform's app store and social network, handed to the game by its launcher.
 */
public interface Platform {

	void rate();

	void tweet();

	/** Asks to buy the full version; true only when the purchase was paid. */
	boolean buyFullVersion();
}
