/*
 * Checks SpiderGame's deals and its piles in play. The tests arrange cards directly on the tableau
 * piles, let frames run, then drag or tap through the engine view. They read the piles, the move
 * count and each card's face and grey state, and the last test calls SpiderDeckRule.canPush on its
 * own.
 */
package com.jalreto.game.SpiderSolitaire.gameObjects.spider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalreto.game.SpiderSolitaire.GameTest;
import com.jalreto.game.SpiderSolitaire.SettingsParam;
import com.jalreto.game.cardsLib.Card;
import com.jalreto.game.cardsLib.Deck;
import com.jalreto.game.cardsLib.DeckLine;
import com.jalreto.game.cardsLib.Famille;
import com.jalreto.game.cardsLib.State;

import org.junit.Test;

import java.util.HashSet;

/** Play on the piles. Arranged piles use hearts, clubs and diamonds, which the one-suit deal leaves out. */
public class SpiderGameTest extends GameTest
{
	@Test
	public void playDealsEachModeOnTenPilesAndFiveDrawPiles()
	{
		SpiderGame g = play().game;
		assertEquals(1, SpiderGame.stats(0).nbr_parties_commencees);
		for (int mode = 0; mode < 4; mode++)
		{
			// Set without saving, since reset reads the mode for the next deal.
			SettingsParam.get().difficulty = mode;
			g.reset();
			HashSet<Card> cards = new HashSet<Card>();
			HashSet<Famille> suits = new HashSet<Famille>();
			for (DeckLine<SpiderDeckRule> d : g.decks)
			{
				assertFalse(d.lastCard().isBack());
				// Each pile ends with a face-up card over a face-down one.
				assertTrue(d.cards(d.size() - 2).isBack());
				for (int i = 0; i < d.size(); i++)
					cards.add(d.cards(i));
			}
			// The ten piles hold 54 distinct cards and the five draw piles 50 more, 104 in all,
			// two full decks.
			assertEquals(54, cards.size());
			assertEquals(5, g.pioches.length);
			for (Deck<?> d : g.pioches)
			{
				assertEquals(10, d.size());
				for (int i = 0; i < d.size(); i++)
					cards.add(d.cards(i));
			}
			for (Deck<?> d : g.end)
				assertTrue(d.isEmpty());
			assertEquals(104, cards.size());
			for (Card c : cards)
				suits.add(c.famille);
			// Mode 0 deals one suit and mode 3 deals four.
			assertEquals(mode + 1, suits.size());
		}
	}

	@Test
	public void aDraggedRunGoesOntoOneHigherElseBack() throws Exception
	{
		SpiderGame g = play().game;
		clear(g.decks[0], g.decks[1], g.decks[2]);
		Card hidden = Card.get(2, Famille.Trefle, 0);
		// Face down under the run, to check that moving the run turns it up.
		hidden.showBack();
		g.decks[0].add(hidden);
		Card six = card(6, Famille.Coeur), five = card(5, Famille.Coeur), eight = card(8, Famille.Carreau),
				seven = card(7, Famille.Carreau);
		g.decks[0].add(six);
		g.decks[0].add(five);
		g.decks[1].add(eight);
		g.decks[2].add(seven);
		frames(500);
		// A 6 on an 8 is refused and goes back, so no move counts.
		drag(six.x + 30, six.y + 8, eight.x + 30, eight.y + 40);
		assertEquals(3, g.decks[0].size());
		assertEquals(0, State.moves());
		// The 7 of another suit takes it: only the value has to be one higher.
		drag(six.x + 30, six.y + 8, seven.x + 30, seven.y + 40);
		assertSame(five, g.decks[2].lastCard());
		assertEquals(3, g.decks[2].size());
		assertFalse(hidden.isBack());
		assertEquals(1, State.moves());
	}

	@Test
	public void oneTapSendsTheRunToThePileOfItsSuit() throws Exception
	{
		SpiderGame g = play().game;
		clear(g.decks);
		Card seven = card(7, Famille.Coeur);
		g.decks[0].add(card(9, Famille.Carreau));
		g.decks[0].add(card(8, Famille.Carreau));
		g.decks[1].add(card(9, Famille.Coeur));
		g.decks[1].add(card(8, Famille.Coeur));
		g.decks[2].add(seven);
		frames(500);
		// Both 8s could take the 7; one tap picks the 8 of hearts, its own suit.
		tap(seven.x + 30, seven.y + 40);
		assertSame(seven, g.decks[1].lastCard());
		assertEquals(1, State.moves());
	}

	@Test
	public void aFullSuitGoesToAnEndPileAndStuckCardsAreGrey() throws Exception
	{
		SpiderGame g = play().game;
		clear(g.decks[0], g.decks[1], g.decks[2]);
		Card hidden = Card.get(2, Famille.Trefle, 0);
		hidden.showBack();
		g.decks[0].add(hidden);
		// King down to ace of one suit on top of pile 0 is a full suit, moved whole to end[0].
		for (int v = 13; v >= 1; v--)
			g.decks[0].add(card(v, Famille.Coeur));
		Card stuck = card(3, Famille.Carreau), free = card(4, Famille.Trefle);
		g.decks[1].add(stuck);
		g.decks[1].add(card(9, Famille.Carreau));
		g.decks[2].add(free);
		g.decks[2].add(card(3, Famille.Trefle));
		frames(100);
		assertEquals(13, g.end[0].size());
		assertEquals(1, g.decks[0].size());
		assertFalse(hidden.isBack());
		assertTrue(stuck.isGray);
		// The 3 of diamonds lies under a 9 that makes no run with it and turns grey; the 4 of
		// clubs carries a 3 of clubs, a run, and stays normal.
		assertFalse(free.isGray);
	}

	@Test
	public void spiderRuleTakesAFaceUpSameSuitRunOntoOneHigherOrAnEmptyPile() throws Exception
	{
		SpiderDeckRule rule = new SpiderDeckRule();
		Deck<SpiderDeckRule> src = new Deck<SpiderDeckRule>(rule, 20), target = new Deck<SpiderDeckRule>(rule, 20),
				empty = new Deck<SpiderDeckRule>(rule, 20);
		target.add(card(9, Famille.Carreau));
		src.add(card(8, Famille.Trefle));
		src.add(card(7, Famille.Trefle));
		// The last argument is the index where the moved part starts: from 0 the 8 and 7 go onto
		// the 9, and from 1 the 7 alone goes onto the empty pile but not onto the 9.
		assertTrue(rule.canPush(src, target, src.cards(), 0));
		assertTrue(rule.canPush(src, empty, src.cards(), 1));
		assertFalse(rule.canPush(src, target, src.cards(), 1));
		src.add(card(6, Famille.Coeur));
		assertFalse("mixed suits", rule.canPush(src, target, src.cards(), 0));
		src.pop();
		src.add(card(5, Famille.Trefle));
		assertFalse("a gap", rule.canPush(src, target, src.cards(), 0));
		src.pop();
		src.cards(0).showBack();
		// A face-down card in the run stops it, even onto an empty pile.
		assertFalse("face down", rule.canPush(src, empty, src.cards(), 0));
	}
}
