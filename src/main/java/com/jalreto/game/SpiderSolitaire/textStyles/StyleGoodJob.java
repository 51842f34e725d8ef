/*
 * Text style for the win title: size 40, yellow.
 */
package com.jalreto.game.SpiderSolitaire.textStyles;

import android.graphics.Color;

import com.furnace.TextStyle;

public class StyleGoodJob extends TextStyle
{
	public StyleGoodJob()
	{
		super(40, Color.YELLOW);
	}
}
