/*
 * Checks that the menu fades in group by group, that start picks a level from the saved progress
 * and the full version, and what the levels and rewards buttons log.
 */
package com.prilarel.game;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class MenuTest extends GameTest {

	@Test
	public void menuSlidesInOneGroupAfterAnother() throws InterruptedException {
		assertSame(game.menu, game.stage);
		assertEquals(6, buttons(game.menu).size());
		assertFalse(texts(game.menu).contains("PREMIUM"));
		Actor logo = game.menu.getActors().get(0);
		Actor shareTable = game.menu.getActors().get(2);

		// The test waits in real time and then runs posted runnables, because that is how the
		// groups become visible. At 150 ms the logo shows and the share table does not.
		Thread.sleep(150);
		app.executeRunnables();
		assertTrue(logo.isVisible());
		assertFalse(shareTable.isVisible());

		Thread.sleep(400);
		app.executeRunnables();
		for (Actor group : game.menu.getActors())
			assertEquals(0f, group.getColor().a, 0f);
		game.menu.act(1f);
		for (Actor group : game.menu.getActors()) {
			assertTrue(group.isVisible());
			assertEquals(1f, group.getColor().a, 0f);
		}
		assertEquals(71f, logo.getY(), 0.01f);
		assertEquals(20f, shareTable.getY(), 0.01f);
	}

	@Test
	public void startPicksTheLevelToPlay() {
		clickMenu(0);
		Gdx.app.getPreferences("SavedData").putInteger("latestLevelCompleted", 3);
		clickMenu(0);
		Gdx.app.getPreferences("SavedData").putInteger("latestLevelCompleted", 5);
		clickMenu(0);
		game.progress.setFull(true);
		game.menu.init(game.messages, game.progress);
		clickMenu(0);
		// No level done logs 1, and a latest level of 3 logs 4. A latest level of 5 still logs 5,
		// because MAX_FREE_LEVELS is 5. The full version lifts that cap, so 6 is logged.
		assertEquals("[level_select 1.0, level_select 4.0, level_select 5.0, level_select 6.0]", logged.toString());
		assertTrue(texts(game.menu).contains("PREMIUM"));
	}

	@Test
	public void levelsAndRewardsLeadToTheirScreens() {
		clickMenu(1);
		clickMenu(2);
		assertEquals("[level_select_screen 1.0, rewards_page 1.0]", logged.toString());
	}
}
