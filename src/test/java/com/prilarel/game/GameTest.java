/*
 * Base class for the JUnit tests. One headless application with no render loop, plus a GL proxy,
 * lets textures and fonts be made without a display. Before each test, log messages are routed
 * into logged, the SavedData preferences are wiped and a new MainGame starts with the test itself
 * as its Platform. The test records each platform call in asked and reports a purchase as paid
 * only when paid is set. The helpers walk a stage's actor tree to find buttons and label texts.
 */
package com.prilarel.game;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessApplicationLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.prilarel.game.Services.Platform;

/**
 * Runs the game headless on the test's thread, with a GL that answers every call, a fresh save
 * and a Platform that records what it was asked.
 */
public abstract class GameTest implements Platform {

	static final HeadlessApplication app;

	static {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// No render loop: the test's thread drives the game and runs posted runnables.
		config.updatesPerSecond = -1;
		app = new HeadlessApplication(new ApplicationAdapter() {}, config);
		// Every GL call returns 1 for an int, an empty string, false for a boolean or null
		// otherwise. It also writes 1 into the first slot of any IntBuffer argument, so generated
		// handles and queried values come back as 1, not 0.
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
				(proxy, method, args) -> {
					for (Object a : args == null ? new Object[0] : args)
						if (a instanceof IntBuffer)
							((IntBuffer) a).put(0, 1);
					Class<?> type = method.getReturnType();
					return type == int.class ? 1 : type == String.class ? "" : type == boolean.class ? false : null;
				});
	}

	final List<String> logged = new ArrayList<String>();
	final List<String> asked = new ArrayList<String>();
	boolean paid;
	MainGame game;

	@Before
	public void startGame() {
		Gdx.app.setApplicationLogger(new HeadlessApplicationLogger() {
			@Override
			public void log(String tag, String message) {
				logged.add(message);
			}
		});
		// Clearing and flushing stop progress, the purchase and the sound setting from leaking
		// from one test into the next.
		Gdx.app.getPreferences("SavedData").clear();
		Gdx.app.getPreferences("SavedData").flush();
		game = start();
	}

	/**
	 * Tests also call this partway through to act out a relaunch: a new MainGame over the same
	 * preferences.
	 */
	MainGame start() {
		MainGame started = new MainGame(this);
		started.create();
		return started;
	}

	public void rate() {
		asked.add("rate");
	}

	public void tweet() {
		asked.add("tweet");
	}

	public boolean buyFullVersion() {
		asked.add("buy");
		return paid;
	}

	/** Every actor of the stage, depth first in the order they were added. */
	static List<Actor> actors(Stage stage) {
		List<Actor> found = new ArrayList<Actor>();
		collect(stage.getRoot(), found);
		return found;
	}

	private static void collect(Group group, List<Actor> found) {
		for (Actor a : group.getChildren()) {
			found.add(a);
			if (a instanceof Group)
				collect((Group) a, found);
		}
	}

	static List<Button> buttons(Stage stage) {
		List<Button> found = new ArrayList<Button>();
		for (Actor a : actors(stage))
			if (a instanceof Button)
				found.add((Button) a);
		return found;
	}

	static List<String> texts(Stage stage) {
		List<String> found = new ArrayList<String>();
		for (Actor a : actors(stage))
			if (a instanceof Label)
				found.add(((Label) a).getText().toString());
		return found;
	}

	/**
	 * Firing the change event directly runs the button's ChangeListener with no input or hit
	 * testing.
	 */
	static void click(Button button) {
		button.fire(new ChangeEvent());
	}

	/**
	 * Picks the first TextButton whose text matches exactly, in depth-first actor order, and fails
	 * the test when there is none.
	 */
	static void click(Stage stage, String text) {
		for (Button b : buttons(stage))
			if (b instanceof TextButton && ((TextButton) b).getText().toString().equals(text)) {
				click(b);
				return;
			}
		throw new AssertionError("no button " + text);
	}

	/** The menu's buttons: start, levels, rewards, share, rate, options. */
	void clickMenu(int index) {
		click(buttons(game.menu).get(index));
	}
}
