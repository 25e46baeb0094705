package com.prilarel.game.Services;

import com.badlogic.gdx.utils.Array;

/**
 * Hands each broadcast event to every registered listener.
 */
public class Messages {

	public interface Listener {
		void receive(Event event);
	}

	private final Array<Listener> listeners = new Array<Listener>();

	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	public void broadcast(Event event) {
		// An index loop, since a listener may broadcast again while it receives.
		for (int i = 0; i < listeners.size; i++)
			listeners.get(i).receive(event);
	}
}
