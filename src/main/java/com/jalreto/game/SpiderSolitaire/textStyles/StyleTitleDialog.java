/*
 * Text style for dialog titles: size 36, white.
 */
package com.jalreto.game.SpiderSolitaire.textStyles;

import android.graphics.Color;

import com.furnace.TextStyle;

public class StyleTitleDialog extends TextStyle
{
	public StyleTitleDialog()
	{
		super(36, Color.WHITE);
	}
}
