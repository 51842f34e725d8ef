package com.jalreto.game.cardsLib;

import android.graphics.PointF;

import com.furnace.Layer;
import com.furnace.Node;

import java.util.ArrayList;
import java.util.Random;

/**
 * Replacement for the card library's pile of cards; every pile made since cleanDecks() is in decks.
 * The first card lies at x + dx0, y + dy0, each next one (dx, dy) further, or (backDx, backDy)
 * after a face-down card, all offsets shrunk alike to keep the pile within maxHeight.
 */
public class Deck<R extends DeckRules> extends Node
{
	static final ArrayList<Deck<?>> decks = new ArrayList<Deck<?>>();
	static final Random random = new Random();
	public R rules;
	public int last;
	public float backDx, backDy;
	float dx0, dy0, dx, dy, maxHeight;
	Layer bottom = new Layer("empty.png", Card.W, Card.H);
	Card[] cards;

	public Deck(R rules, int max)
	{
		this.rules = rules;
		cards = new Card[max];
		decks.add(this);
	}

	/** Forgets the piles of the last game. */
	public static void cleanDecks()
	{
		for (Deck<?> d : decks)
			d.remove();
		decks.clear();
	}

	public void add(Card c)
	{
		cards[last++] = c;
		align();
	}

	public Card pop()
	{
		if (last == 0)
			return null;
		Card c = cards[--last];
		cards[last] = null;
		align();
		return c;
	}

	/** Shown under an empty pile; null shows nothing. */
	public void setBottom(Layer l)
	{
		bottom = l;
	}

	/** Sends each card to its place. */
	public void align()
	{
		float sum = 0;
		for (int i = 0; i + 1 < last; i++)
			sum += cards[i].isBack() ? backDy : dy;
		float k = maxHeight <= 0 || sum <= 0 ? 1 : Math.min(1, (maxHeight - dy0 - Card.H) / sum);
		float px = x + dx0, py = y + dy0;
		for (int i = 0; i < last; i++)
		{
			cards[i].addAnim(new PointF(px, py));
			px += k * (cards[i].isBack() ? backDx : dx);
			py += k * (cards[i].isBack() ? backDy : dy);
		}
	}

	public boolean isEmpty()
	{
		return last == 0;
	}

	public int size()
	{
		return last;
	}

	public Card cards(int i)
	{
		return cards[i];
	}

	public Card[] cards()
	{
		return cards;
	}

	public void setCards(int i, Card c)
	{
		cards[i] = c;
	}

	public Card firstCard()
	{
		return last == 0 ? null : cards[0];
	}

	public Card lastCard()
	{
		return last == 0 ? null : cards[last - 1];
	}

	public void shuffle()
	{
		for (int i = last - 1; i > 0; i--)
		{
			int j = random.nextInt(i + 1);
			Card c = cards[i];
			cards[i] = cards[j];
			cards[j] = c;
		}
	}

	/** Moves the cards from i0 up onto target, in order. */
	void moveTo(Deck<?> target, int i0)
	{
		for (int i = i0; i < last; i++)
			target.add(cards[i]);
		while (last > i0)
			pop();
	}

	@Override
	public void onAction()
	{
		for (int i = 0; i < last; i++)
			cards[i].step();
	}

	@Override
	public void onRender()
	{
		if (last == 0 && bottom != null)
			bottom.drawXY((int) (x + dx0), (int) (y + dy0));
		for (int i = 0; i < last; i++)
			cards[i].draw();
	}
}
