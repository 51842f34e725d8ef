package com.jalreto.game.lib;

import com.furnace.Layer;

/** Replacement for the framework's layer helpers. */
public class LayersUtils
{
	/** The image of key k at another size. */
	public static Layer dimLayer(String k, int w, int h)
	{
		return new Layer(k, w, h);
	}
}
