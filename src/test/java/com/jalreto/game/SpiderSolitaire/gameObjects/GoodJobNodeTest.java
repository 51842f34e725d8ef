/*
 * Wins a game by emptying the piles and checks the Good job dialog, the ads, and how two wins add
 * up in mode 0's stats.
 */
package com.jalreto.game.SpiderSolitaire.gameObjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jalreto.game.SpiderSolitaire.GameScene;
import com.jalreto.game.SpiderSolitaire.GameTest;
import com.jalreto.game.SpiderSolitaire.gameObjects.solitaire.StatsDrawer;
import com.jalreto.game.SpiderSolitaire.gameObjects.spider.SpiderGame;
import com.jalreto.game.cardsLib.Game;

import org.junit.Test;

public class GoodJobNodeTest extends GameTest
{
	@Test
	public void aWinShowsGoodJobAndCountsInTheStats()
	{
		GameScene gs = play();
		SpiderGame g = gs.game;
		tap(20, 440); // the draw piles: one move
		clear(g.decks);
		frames(1000);
		assertTrue(Game.isEnded);
		Stats s = SpiderGame.stats(0);
		assertEquals(1, s.nbr_parties_gagnees);
		assertEquals(1, s.sum_moves);
		assertEquals(1, s.nbr_moves_min);
		assertTrue(s.best_time > 0);
		// With one win the time sum is that win's time, so it equals the best.
		assertEquals(s.best_time, s.parties_gagnees_time_somme);
		assertTrue(shows("Moves 1"));
		assertTrue(shows("Good job!"));
		assertEquals(View.VISIBLE, adVisibility());
		tap(g.goodJobNode.stats);
		assertTrue(gs.dialog instanceof StatsDrawer);
		activity.onBackPressed();
		frames(500);
		assertNull(gs.dialog);
		tap(g.goodJobNode.newGame);
		assertFalse(Game.isEnded);
		// New game drops the dialog, counts a second start and hides the ads.
		assertNull(g.goodJobNode);
		assertEquals(2, SpiderGame.stats(0).nbr_parties_commencees);
		assertEquals(View.GONE, adVisibility());

		tap(20, 440);
		tap(20, 440);
		clear(g.decks);
		frames(1000);
		Stats two = SpiderGame.stats(0);
		assertEquals(2, two.nbr_parties_gagnees);
		// Moves add up as 1 + 2, and the minimum stays the first win's 1.
		assertEquals(3, two.sum_moves);
		assertEquals(1, two.nbr_moves_min);
		// The second win's time is the sum less the first, and best keeps the shorter of the two.
		assertEquals(Math.min(s.best_time, two.parties_gagnees_time_somme - s.best_time), two.best_time);
	}
}
