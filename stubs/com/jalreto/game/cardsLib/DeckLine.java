package com.jalreto.game.cardsLib;

/** Replacement for the card library's pile laid out in a line (see Deck), which a player can tap. */
public class DeckLine<R extends DeckRules> extends Deck<R>
{
	AutoMover autoMover;

	public DeckLine(R rules, int max, float dx0, float dy0, float dx, float dy)
	{
		super(rules, max);
		this.dx0 = dx0;
		this.dy0 = dy0;
		this.dx = dx;
		this.dy = dy;
	}

	public void setMaxHeight(float h)
	{
		maxHeight = h;
	}

	/** Tried when a card of this pile is tapped; null for none. */
	public void setAutoMover(AutoMover a)
	{
		autoMover = a;
	}

	/** Whether x, y falls on the pile, or on its place when empty. */
	public boolean hit(int x, int y)
	{
		Card c = lastCard();
		float x1 = c == null ? this.x + dx0 : c.tx, y1 = c == null ? this.y + dy0 : c.ty;
		return x >= this.x && y >= this.y && x < x1 + Card.W && y < y1 + Card.H;
	}
}
