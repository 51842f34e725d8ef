package com.jalreto.game.cardsLib;

/** Replacement for the card library's pile rules: what a pile takes, and whether it gives cards. */
public abstract class DeckRules
{
	public abstract boolean canPush(Deck<?> d, Deck<?> target, Card c);

	/** Whether the cards of d from iUpCard up may go onto target. */
	public abstract boolean canPush(Deck<?> d, Deck<?> target, Card[] cards, int iUpCard);

	public boolean canPop()
	{
		return true;
	}
}
