package com.jalreto.game.cardsLib;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.furnace.Engine;

/**
 * Replacement for the card library's game state: the move count, and the saved unfinished game
 * (every pile's cards and faces, its first deal, time and moves) in the default shared preferences.
 */
public class State
{
	static int moves;
	public long elapsedTime;
	String piles, deal;
	int savedMoves;

	public static int moves()
	{
		return moves;
	}

	public static void reset(long time, int moves)
	{
		State.moves = moves;
		Game.chrono.set(time);
	}

	/** A move was made at time. */
	public static void step(long time)
	{
		moves++;
		CardsSnds.play(CardsSnds.snd_move);
	}

	/** Each pile's cards, bottom first: card number + 1, negative face down. */
	static String piles()
	{
		StringBuilder b = new StringBuilder();
		for (Deck<?> d : Deck.decks)
		{
			for (int i = 0; i < d.last; i++)
				b.append(d.cards[i].isBack ? -d.cards[i].id - 1 : d.cards[i].id + 1).append(',');
			b.append(';');
		}
		return b.toString();
	}

	/** Puts the piles back as piles() gave them. */
	static void put(String piles)
	{
		String[] ps = piles.split(";", -1);
		for (int i = 0; i < Deck.decks.size(); i++)
		{
			Deck<?> d = Deck.decks.get(i);
			while (d.pop() != null)
				;
			for (String s : ps[i].split(","))
				if (!s.isEmpty())
				{
					int n = Integer.parseInt(s);
					Card c = Card.cards[Math.abs(n) - 1];
					c.isBack = n < 0;
					d.add(c);
				}
		}
	}

	public void apply(boolean withMoves)
	{
		put(piles);
		if (withMoves)
			moves = savedMoves;
	}

	static SharedPreferences prefs()
	{
		return PreferenceManager.getDefaultSharedPreferences(Engine.getContext());
	}

	static void save(String deal)
	{
		prefs().edit().putString("State_piles", piles()).putString("State_deal", deal)
				.putLong("State_time", Game.chrono.time()).putInt("State_moves", moves).commit();
	}

	/** The saved game, or null. */
	static State load()
	{
		SharedPreferences p = prefs();
		if (!p.contains("State_piles"))
			return null;
		State s = new State();
		s.piles = p.getString("State_piles", "");
		s.deal = p.getString("State_deal", s.piles);
		s.elapsedTime = p.getLong("State_time", 0);
		s.savedMoves = p.getInt("State_moves", 0);
		return s;
	}

	static void clear()
	{
		prefs().edit().remove("State_piles").commit();
	}
}
