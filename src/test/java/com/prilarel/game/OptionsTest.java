/*
 * Opens options through the menu's sixth button and checks its rows and the way back to the menu.
 * It also checks that the sound setting survives a relaunch and that reset clears only the level
 * progress.
 */
package com.prilarel.game;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.prilarel.game.Stages.OptionsStage;

public class OptionsTest extends GameTest {

	@Test
	public void optionsOpensAndDoneReturnsToTheMenu() {
		clickMenu(5);
		Stage options = game.stage;
		assertTrue(options instanceof OptionsStage);
		assertEquals(Arrays.asList("Options", "Sound: On", "Toggle", "Full Version", "Buy", "Reset Data", "Reset", "Done"),
				texts(options));

		click(options, "Done");
		assertSame(game.menu, game.stage);
		assertEquals(6, buttons(game.menu).size());
		// The options stage that was left is disposed only when posted runnables run, and
		// disposing it empties its actors.
		assertTrue(app.executeRunnables());
		assertEquals(0, options.getActors().size);
	}

	@Test
	public void soundOffIsKeptAcrossARestart() {
		clickMenu(5);
		click(game.stage, "Toggle");
		assertTrue(texts(game.stage).contains("Sound: Off"));
		assertFalse(game.audio.isEnabled());

		// A new MainGame reads the same preferences, so the Off setting saved by toggle must show
		// again.
		game = start();
		clickMenu(5);
		assertTrue(texts(game.stage).contains("Sound: Off"));
		click(game.stage, "Toggle");
		assertTrue(texts(game.stage).contains("Sound: On"));
	}

	@Test
	public void resetStartsOverAndKeepsThePurchaseAndSound() {
		Gdx.app.getPreferences("SavedData").putInteger("latestLevelCompleted", 3);
		game.progress.setFull(true);
		game.audio.toggle(false);
		clickMenu(5);
		click(game.stage, "Reset");
		click(game.stage, "Done");
		clickMenu(0);
		// After reset, start logs level 1 again even though level 3 was done, while the purchase
		// and the sound setting stay.
		assertEquals("[level_select 1.0]", logged.toString());
		assertTrue(game.progress.isFull());
		assertFalse(game.audio.isEnabled());
	}
}
