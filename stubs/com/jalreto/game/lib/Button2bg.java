package com.jalreto.game.lib;

import com.furnace.Layer;

/** Replacement for the framework's button: its released or pressed background, whose size it takes. */
public abstract class Button2bg extends EControl
{
	float scaleX = 1, marginTop;

	protected abstract Layer getBgBtnOn();

	protected abstract Layer getBgBtnOff();

	public void setBgScaleX(float s)
	{
		scaleX = s;
	}

	public void setBgMarginTop(float m)
	{
		marginTop = m;
	}

	@Override
	public float getWidth()
	{
		return getBgBtnOff().getWidth() * scaleX;
	}

	@Override
	public float getHeight()
	{
		return getBgBtnOff().getHeight();
	}

	@Override
	public void renderChildren()
	{
		Layer bg = pressed ? getBgBtnOn() : getBgBtnOff();
		bg.drawXYWH(0, (int) marginTop, (int) getWidth(), bg.getHeight());
		super.renderChildren();
	}
}
