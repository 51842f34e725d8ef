/*
 * Text style for the stats: size 20, white.
 */
package com.jalreto.game.SpiderSolitaire.textStyles;

import android.graphics.Color;

import com.furnace.TextStyle;

public class StatsStyle extends TextStyle
{
	public StatsStyle()
	{
		super(20, Color.WHITE);
	}
}
