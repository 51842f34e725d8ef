package com.jalreto.game.cardsLib;

/** Replacement for the card library's automatic move of the tapped card, and those above it, onto one of the piles ds. */
public abstract class AutoMoverPressedCardToDecks extends AutoMover
{
	protected Deck<?>[] ds;

	public AutoMoverPressedCardToDecks(Deck<?>[] ds, boolean afterAnim)
	{
		this.ds = ds;
	}

	protected abstract void move(Deck<?> src, Deck<?> dest, int i0);
}
