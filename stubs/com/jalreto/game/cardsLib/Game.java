package com.jalreto.game.cardsLib;

import com.furnace.Engine;
import com.furnace.Layer;
import com.furnace.Node;
import com.furnace.interfaces.ITouchable;
import com.jalreto.game.lib.transition.TransitionNode;

/**
 * Replacement for the card library's game: its children are the piles the player plays on. A
 * touch lifts a face-up card and those above it; they follow the finger and go to the pile they
 * are dropped on when its rules take them, else back; a tap tries the pile's auto-mover. Each
 * move counts. Once won() the chrono stops, the win is registered and mkGoodJob() shows.
 */
public abstract class Game<G extends TransitionNode, S extends Node> extends Node
{
	public static Chrono chrono;
	public static boolean isEnded;
	public S scene;
	public G goodJobNode;
	public State stateToLoad;
	public boolean timeShown, movesShown;
	/** The first deal, as State.piles() gives it. */
	String deal;
	DeckLine<?> dragged;
	int dragI0, dragX, dragY, downX, downY;

	final ITouchable drag = new ITouchable() {
		@Override
		public boolean onProcessTouchDown(int x, int y)
		{
			for (Node n : children)
			{
				DeckLine<?> d = (DeckLine<?>) n;
				for (int i = d.last - 1; i >= 0; i--)
					if (d.cards(i).hit(x, y))
					{
						if (d.cards(i).isBack() || !d.rules.canPop())
							return false;
						dragged = d;
						dragI0 = i;
						dragX = downX = x;
						dragY = downY = y;
						return true;
					}
			}
			return false;
		}

		@Override
		public boolean onProcessTouchMove(int x, int y)
		{
			if (dragged == null)
				return false;
			for (int i = dragI0; i < dragged.last; i++)
				dragged.cards(i).xy(dragged.cards(i).x + x - dragX, dragged.cards(i).y + y - dragY);
			dragX = x;
			dragY = y;
			return true;
		}

		@Override
		public boolean onProcessTouchUp(int x, int y)
		{
			DeckLine<?> d = dragged;
			if (d == null)
				return false;
			dragged = null;
			boolean tap = Math.abs(x - downX) + Math.abs(y - downY) < 10;
			if (tap && d.autoMover != null && d.autoMover.process(d, x, y))
			{
				State.step(chrono.time());
				return true;
			}
			for (Node n : children)
			{
				DeckLine<?> target = (DeckLine<?>) n;
				if (target != d && target.hit(x, y) && target.rules.canPush(d, target, d.cards(), dragI0))
				{
					d.moveTo(target, dragI0);
					State.step(chrono.time());
					return true;
				}
			}
			d.align();
			return true;
		}
	};

	public Game(S scene)
	{
		this.scene = scene;
		chrono = new Chrono();
		isEnded = false;
		stateToLoad = State.load();
	}

	/** Takes back the count of a deal left before any move. */
	public void leave()
	{
		if (deal != null && State.moves() == 0 && !isEnded)
			removeNewGame();
		deal = null;
	}

	/** A new deal is counted, a restored one is not. */
	public void reset()
	{
		leave();
		if (stateToLoad == null)
			registerNewGame();
		deal = stateToLoad == null ? null : stateToLoad.deal;
		State.clear();
		restart();
	}

	/** The same deal again, time and moves at 0. */
	public void retry()
	{
		if (State.moves() != 0 || isEnded)
			registerNewGame();
		State.put(deal);
		State.reset(0, 0);
		restart();
	}

	void restart()
	{
		dragged = null;
		if (isEnded)
			chrono.continue_();
		isEnded = false;
		if (goodJobNode != null)
			goodJobNode.hide();
		goodJobNode = null;
	}

	/** Keeps an unfinished game for the next start. */
	public void save()
	{
		if (!isEnded)
			State.save(deal);
	}

	public void showTime(boolean b)
	{
		timeShown = b;
	}

	public void showMoves(boolean b)
	{
		movesShown = b;
	}

	@Override
	public void onAction()
	{
		if (deal == null)
			deal = State.piles();
		super.onAction();
		if (isEnded)
		{
			goodJobNode.onAction();
			return;
		}
		Engine.addTouchListener(drag);
		if (won())
		{
			isEnded = true;
			chrono.pause();
			registerWon();
			State.clear();
			goodJobNode = mkGoodJob();
			goodJobNode.show();
		}
	}

	@Override
	public void onRender()
	{
		getBg().drawXY(0, 0);
		for (Deck<?> d : Deck.decks)
			d.onRender();
		for (int i = dragI0; dragged != null && i < dragged.last; i++)
			dragged.cards(i).draw();
		if (goodJobNode != null)
			goodJobNode.onRender();
	}

	protected abstract boolean won();

	public abstract void registerWon();

	public abstract void registerNewGame();

	public abstract void removeNewGame();

	public abstract void debug();

	public abstract void settings();

	public abstract G mkGoodJob();

	public abstract Layer getBg();
}
