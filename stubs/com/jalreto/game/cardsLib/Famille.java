package com.jalreto.game.cardsLib;

import android.graphics.Color;

import com.furnace.TextStyle;

/** Replacement for the card library's suits, with the sign and colour that a card face shows. */
public enum Famille
{
	Pique("\u2660", Color.BLACK), Coeur("\u2665", Color.RED), Trefle("\u2663", Color.BLACK), Carreau("\u2666", Color.RED);

	final String sign;
	final TextStyle style;

	Famille(String sign, int color)
	{
		this.sign = sign;
		style = new TextStyle(18, color);
	}
}
