package com.jalreto.game.cardsLib;

import android.os.SystemClock;

/** Replacement for the card library's game chronometer, in milliseconds. */
public class Chrono
{
	long t0 = SystemClock.elapsedRealtime(), pausedAt = -1;

	public long time()
	{
		return (pausedAt >= 0 ? pausedAt : SystemClock.elapsedRealtime()) - t0;
	}

	public void pause()
	{
		if (pausedAt < 0)
			pausedAt = SystemClock.elapsedRealtime();
	}

	public void continue_()
	{
		if (pausedAt >= 0)
			t0 += SystemClock.elapsedRealtime() - pausedAt;
		pausedAt = -1;
	}

	/** Sets the time shown, paused or not. */
	void set(long time)
	{
		t0 = (pausedAt >= 0 ? pausedAt : SystemClock.elapsedRealtime()) - time;
	}

	/** m:ss */
	public static String format(long time)
	{
		long s = time / 1000;
		return s / 60 + ":" + (s % 60 < 10 ? "0" : "") + s % 60;
	}
}
