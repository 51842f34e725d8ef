package com.furnace.interfaces;

/** Stand-in for the engine's touch listener: each returns true when it took the touch (virtual coordinates). */
public interface ITouchable
{
	boolean onProcessTouchDown(int x, int y);

	boolean onProcessTouchMove(int x, int y);

	boolean onProcessTouchUp(int x, int y);
}
