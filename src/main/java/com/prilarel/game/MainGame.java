/*
 * Starts the game by loading the images, making a 100 by 100 world viewport and creating the
 * message bus, the saved progress and the audio. Audio is registered before this class, so it
 * receives each event first. Stages send named events through Messages, and receive turns each one
 * into a stage switch, a change to progress or a Platform call. render acts and draws whichever
 * stage show set last.
 */
package com.prilarel.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.prilarel.game.Assets.Assets;
import com.prilarel.game.Services.Audio;
import com.prilarel.game.Services.Event;
import com.prilarel.game.Services.Messages;
import com.prilarel.game.Services.Platform;
import com.prilarel.game.Services.Progress;
import com.prilarel.game.Stages.MenuStage;
import com.prilarel.game.Stages.OptionsStage;
import com.prilarel.game.Stages.TransitionStage;

/**
 * Makes the services and stages, shows the current stage and answers the stages' events.
 */
public class MainGame extends ApplicationAdapter implements Messages.Listener {

	private final Platform platform;
	Viewport viewport;
	Messages messages;
	Progress progress;
	Audio audio;
	/**
	 * There is one menu for the whole run, and each return calls its init again. Options stages
	 * are made new each time and thrown away once left.
	 */
	MenuStage menu;
	TransitionStage stage;

	public MainGame(Platform platform) {
		this.platform = platform;
	}

	@Override
	public void create() {
		Assets.instance.load();
		viewport = new FitViewport(100f, 100f);
		messages = new Messages();
		progress = new Progress();
		audio = new Audio();
		messages.addListener(audio);
		messages.addListener(this);
		menu = new MenuStage(viewport);
		menu.init(messages, progress);
		show(menu);
	}

	/**
	 * The stage being left is disposed on the next pass of posted runnables rather than at once.
	 * The menu is never disposed here because it is reused.
	 */
	private void show(TransitionStage next) {
		final TransitionStage left = stage;
		if (left != null && left != menu) {
			// Disposed after the event that left it, whose listener may still be running.
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					left.dispose();
				}
			});
		}
		stage = next;
		Gdx.input.setInputProcessor(stage);
		stage.transitionIn();
	}

	private void showOptions() {
		show(new OptionsStage(viewport, messages, audio, progress));
	}

	@Override
	public void receive(Event event) {
		if (event.name.equals("options")) {
			showOptions();
		} else if (event.name.equals("back_button")) {
			// init runs again before the menu is shown, so the menu picks up changes made on the
			// options stage, such as a paid purchase.
			menu.init(messages, progress);
			show(menu);
		} else if (event.name.equals("reset_game_stage")) {
			progress.reset();
		} else if (event.name.equals("fullVersion")) {
			// After a paid purchase a new options stage is built, so its rows show the full
			// version. When the purchase is unpaid, the current options stage stays as it is.
			if (platform.buyFullVersion()) {
				progress.setFull(true);
				showOptions();
			}
		} else if (event.name.equals("rate")) {
			platform.rate();
		} else if (event.name.equals("tweet")) {
			platform.tweet();
		} else if (event.name.equals("level_select") || event.name.equals("level_select_screen")
				|| event.name.equals("rewards_page")) {
			// These screens are not part of this game yet.
			Gdx.app.log("MainGame", event.name + " " + event.value);
		}
	}

	@Override
	public void render() {
		ScreenUtils.clear(0f, 0f, 0f, 1f);
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		viewport.update(width, height, true);
	}

	@Override
	public void dispose() {
		// This skips the menu when it is the current stage, so the menu is disposed exactly once.
		if (stage != menu)
			stage.dispose();
		menu.dispose();
	}
}
