package com.prilarel.game.Services;

/**
 * A message sent through Messages: a name and a value, 0 when none is given.
 */
public class Event {

	public final String name;
	public final float value;

	public Event(String name) {
		this(name, 0f);
	}

	public Event(String name, float value) {
		this.name = name;
		this.value = value;
	}
}
