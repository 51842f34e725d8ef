package com.furnace;

import android.util.Log;

/** Stand-in for the engine's sound effect: playing it makes no sound, it only logs its id. */
public class Sound
{
	final int id;

	Sound(int id)
	{
		this.id = id;
	}

	public void play()
	{
		Log.d("Sound", "play " + id);
	}
}
