package com.jalreto.game.lib.transition;

import android.os.SystemClock;

import com.furnace.Node;

/**
 * Replacement for the framework's sliding node: show() and hide() run transition(p) each frame
 * from 0 to 1 or back over 250 ms, then onShow() or onHide(). Children take input only while it
 * is fully shown.
 */
public abstract class TransitionNode extends Node
{
	float p;
	int dir;
	long last;

	public TransitionNode(String name)
	{
	}

	public void show()
	{
		move(1);
	}

	public void hide()
	{
		move(-1);
	}

	void move(int d)
	{
		dir = d;
		last = SystemClock.uptimeMillis();
		transition(p);
	}

	public boolean inTransition()
	{
		return dir != 0;
	}

	public boolean isEnabled()
	{
		return dir != 0 || p > 0;
	}

	public abstract void transition(float p);

	public void onShow()
	{
	}

	public void onHide()
	{
	}

	@Override
	public void onAction()
	{
		if (dir == 0)
		{
			if (p == 1)
				super.onAction();
			return;
		}
		long now = SystemClock.uptimeMillis();
		p = Math.max(0, Math.min(1, p + dir * (now - last) / 250f));
		last = now;
		transition(p);
		if (p == 1 && dir > 0 || p == 0 && dir < 0)
		{
			dir = 0;
			if (p == 1)
				onShow();
			else
				onHide();
		}
	}
}
