package com.jalreto.game.cardsLib;

/** Replacement for the card library's automatic move, tried when a card of a pile is tapped. */
public abstract class AutoMover
{
	/** Moves what the tap at x, y on d picks; true when something moved. */
	protected abstract boolean process(DeckLine<?> d, int x, int y);
}
