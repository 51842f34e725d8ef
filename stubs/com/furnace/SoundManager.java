package com.furnace;

/** Stand-in for the engine's sound bank: hands out the sound effect of an id. */
public class SoundManager
{
	public static Sound get(int id)
	{
		return new Sound(id);
	}
}
