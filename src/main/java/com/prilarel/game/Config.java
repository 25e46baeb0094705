package com.prilarel.game;

/**
 * Game-wide constants read by the stages.
 */
public class Config {

	public static final int NUM_LEVELS = 30;
	public static final float MAX_FREE_LEVELS = 5f;
	/** Seconds a transition takes. */
	public static final float TRANSITION_TIME = 0.5f;
}
