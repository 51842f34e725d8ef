/*
 * Assigns the shared card move and flip sounds from the sound manager.
 */
package com.jalreto.game.SpiderSolitaire;

import com.furnace.SoundManager;
import com.jalreto.game.cardsLib.CardsSnds;

public class Snds {

	public static void init()
	{
		CardsSnds.snd_move = SoundManager.get(87);
		CardsSnds.snd_flip = SoundManager.get(88);
	}
}
