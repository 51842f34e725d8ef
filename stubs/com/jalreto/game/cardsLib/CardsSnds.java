package com.jalreto.game.cardsLib;

import com.furnace.Engine;
import com.furnace.Sound;

/** Replacement for the card library's sounds, which the game hands in; played only with sound on. */
public class CardsSnds
{
	public static Sound snd_move, snd_flip;

	static void play(Sound s)
	{
		if (s != null && Engine.isSFXEnabled())
			s.play();
	}
}
