/*
 * Checks the store paths. An unpaid purchase keeps the Buy row and shows no PREMIUM on the menu,
 * while a paid one removes Buy and shows PREMIUM. The share and rate buttons reach tweet and then
 * rate.
 */
package com.prilarel.game;

import static org.junit.Assert.*;

import org.junit.Test;

public class StoreTest extends GameTest {

	@Test
	public void unpaidPurchaseKeepsTheBuyRow() {
		clickMenu(5);
		click(game.stage, "Buy");
		assertTrue(texts(game.stage).contains("Buy"));
		assertFalse(game.progress.isFull());
		click(game.stage, "Done");
		assertFalse(texts(game.menu).contains("PREMIUM"));
		assertEquals("[buy]", asked.toString());
	}

	@Test
	public void paidPurchaseUnlocksTheFullVersion() {
		paid = true;
		clickMenu(5);
		click(game.stage, "Buy");
		assertFalse(texts(game.stage).contains("Buy"));
		assertTrue(game.progress.isFull());
		click(game.stage, "Done");
		assertTrue(texts(game.menu).contains("PREMIUM"));
	}

	@Test
	public void rateAndShareReachThePlatform() {
		clickMenu(3);
		clickMenu(4);
		assertEquals("[tweet, rate]", asked.toString());
	}
}
