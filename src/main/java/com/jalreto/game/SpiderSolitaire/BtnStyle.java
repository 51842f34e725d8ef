/*
 * Button label style at size 24, handed to TextStyle with black.
 */
package com.jalreto.game.SpiderSolitaire;

import android.graphics.Color;

import com.furnace.TextStyle;

/** Button labels: black on the light buttons. */
public class BtnStyle extends TextStyle
{
	public BtnStyle()
	{
		super(24, Color.BLACK);
	}
}
