package com.furnace.ui;

import com.furnace.Engine;
import com.furnace.Node;
import com.furnace.interfaces.ITouchable;

/** Stand-in for the engine's control: a sized node that registers for touches each frame and gets taps in its own coordinates. */
public class Control extends Node implements ITouchable
{
	protected float width, height;
	protected boolean pressed;

	public float getWidth()
	{
		return width;
	}

	public float getHeight()
	{
		return height;
	}

	public boolean hit(int x, int y)
	{
		float x0 = absX(), y0 = absY();
		return x >= x0 && y >= y0 && x < x0 + getWidth() && y < y0 + getHeight();
	}

	@Override
	public void onAction()
	{
		Engine.addTouchListener(this);
		super.onAction();
	}

	@Override
	public boolean onProcessTouchDown(int x, int y)
	{
		pressed = hit(x, y);
		if (pressed)
			onTouchDown((int) (x - absX()), (int) (y - absY()));
		return pressed;
	}

	@Override
	public boolean onProcessTouchMove(int x, int y)
	{
		return pressed;
	}

	@Override
	public boolean onProcessTouchUp(int x, int y)
	{
		if (!pressed)
			return false;
		pressed = false;
		if (hit(x, y))
			onTouchUp((int) (x - absX()), (int) (y - absY()));
		return true;
	}

	public void onTouchDown(int x, int y)
	{
	}

	public void onTouchUp(int x, int y)
	{
	}
}
