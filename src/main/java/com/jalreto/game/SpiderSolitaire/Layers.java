/*
 * Maps each picture the screens draw to a new Layer of a fixed size. Every call builds a fresh
 * Layer, so getBg and getCardsBottom follow the settings at once. Background and back names add
 * the chosen index, as in bg0.png or back2.png.
 */
package com.jalreto.game.SpiderSolitaire;

import com.furnace.Layer;

/**
 * The game's art, from src/main/assets, at its size on the 800 x 480 virtual screen.
 */
public class Layers
{
	/** Backgrounds that the settings offer. */
	static final int BGS = 3, BACKS = 3;

	public static Layer getBg()
	{
		// With bg set to 1 this loads bg1.png at the full 800 x 480.
		return new Layer("bg" + SettingsParam.get().bg + ".png", 800, 480);
	}

	/** The card back that the settings chose. */
	public static Layer getCardsBottom()
	{
		return new Layer("back" + SettingsParam.get().cardsBottom + ".png", 64, 88);
	}

	public static Layer getBtnOn()
	{
		return new Layer("btn_on.png", 260, 56);
	}

	public static Layer getBtnOff()
	{
		return new Layer("btn_off.png", 260, 56);
	}

	public static Layer getBtnSmallOn()
	{
		// Uses the same two images as the large buttons, scaled to 150 x 40.
		return new Layer("btn_on.png", 150, 40);
	}

	public static Layer getBtnSmallOff()
	{
		return new Layer("btn_off.png", 150, 40);
	}

	public static Layer getBarre()
	{
		return new Layer("barre.png", 12, 100);
	}

	public static Layer getCurseur()
	{
		return new Layer("curseur.png", 12, 40);
	}

	public static Layer getDecoPic()
	{
		return new Layer("deco_pic.png", 32, 32);
	}

	public static Layer getDecoCoeur()
	{
		return new Layer("deco_coeur.png", 32, 32);
	}

	public static Layer getDecoTrefle()
	{
		return new Layer("deco_trefle.png", 32, 32);
	}

	public static Layer getDecoCarreau()
	{
		return new Layer("deco_carreau.png", 32, 32);
	}

	public static Layer getOne()
	{
		return new Layer("one.png", 150, 105);
	}

	public static Layer getTwo()
	{
		return new Layer("two.png", 150, 105);
	}

	public static Layer getThree()
	{
		return new Layer("three.png", 150, 105);
	}

	public static Layer getFour()
	{
		return new Layer("four.png", 150, 105);
	}
}
