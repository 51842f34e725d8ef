package com.jalreto.game.cardsLib;

/** Replacement for the card library's frame clock: the game sets t each frame and card moves run on it. */
public class Clock
{
	public static long t;
}
