package com.jalreto.game.lib;

import com.furnace.Layer;
import com.furnace.ui.Control;

/** Replacement for the framework's check box: shows whether it is active. */
public class CheckBox extends Control
{
	public boolean active;

	public CheckBox()
	{
		width = height = 32;
	}

	public void active()
	{
		active = true;
	}

	@Override
	public void onRenderProc()
	{
		new Layer(active ? "check_on.png" : "check_off.png", 32, 32).drawXY(0, 0);
	}
}
