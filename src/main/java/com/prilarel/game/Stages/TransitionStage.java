package com.prilarel.game.Stages;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.prilarel.game.Config;

/**
 * Base of the game's stages: transitionIn slides and fades the actors in from below.
 */
public class TransitionStage extends Stage {

	private static final float DISTANCE = 10f;

	public TransitionStage(Viewport viewport) {
		super(viewport);
	}

	public void transitionIn() {
		resetPositions();
		for (Actor a : getActors())
			transitionIn(a, DISTANCE, Config.TRANSITION_TIME);
	}

	public void resetPositions() {
	}

	/**
	 * Moves the actor distance below where it stands, faded out, and slides it back up while it
	 * fades in.
	 */
	public static void transitionIn(Actor actor, float distance, float duration) {
		float x = actor.getX();
		float y = actor.getY();
		actor.clearActions();
		actor.setPosition(x, y - distance);
		actor.getColor().a = 0f;
		actor.addAction(Actions.parallel(Actions.moveTo(x, y, duration, Interpolation.pow2Out), Actions.fadeIn(duration)));
	}
}
