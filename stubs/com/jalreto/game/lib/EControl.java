package com.jalreto.game.lib;

import com.furnace.ui.Control;

/** Replacement for the framework's control with a settable height and vertical alignment. */
public class EControl extends Control
{
	public void setHeight(float h)
	{
		height = h;
	}

	/** Stacks the controls, 10 apart, centred on the point at where (0 to 1) between y0 and y1. */
	public static void valign(float where, float y0, float y1, EControl... controls)
	{
		float total = 10 * (controls.length - 1);
		for (EControl c : controls)
			total += c.getHeight();
		float y = y0 + (y1 - y0) * where - total / 2;
		for (EControl c : controls)
		{
			c.setY(y);
			y += c.getHeight() + 10;
		}
	}
}
