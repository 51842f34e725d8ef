package com.jalreto.game.cardsLib;

import android.graphics.PointF;

import com.furnace.Layer;
import com.furnace.Text;

/**
 * Replacement for the card library's card: value and suit on a plain face, or the back that the
 * game chose; greyed cards are dimmed. A card slides to the place its pile gives it in 200 ms.
 */
public class Card
{
	public static final int W = 64, H = 88;
	static final String[] NAMES = "A 2 3 4 5 6 7 8 9 10 J Q K".split(" ");
	static final Layer FACE = new Layer("face.png", W, H);
	public static Card[] cards;
	public static Layer back;

	public final int value;
	public final Famille famille;
	public boolean isGray;
	final int id;
	boolean isBack;
	final Text label;
	public float x, y;
	float sx, sy, tx, ty;
	long t0;

	Card(int id)
	{
		this.id = id;
		value = id % 13 + 1;
		famille = Famille.values()[id / 13 % 4];
		label = Text.create(NAMES[value - 1] + famille.sign);
		label.setStyle(famille.style);
	}

	/** n sets of 52 cards. */
	public static void setNDecks(int n)
	{
		cards = new Card[n * 52];
		for (int i = 0; i < cards.length; i++)
			cards[i] = new Card(i);
	}

	/** The card num (1 to 13) of suit f in set i. */
	public static Card get(int num, Famille f, int i) throws IllegalArgumentException, NoSuchFieldException, IllegalAccessException
	{
		return cards[i * 52 + f.ordinal() * 13 + num - 1];
	}

	public int w()
	{
		return W;
	}

	public int h()
	{
		return H;
	}

	public void xy(float x, float y)
	{
		this.x = sx = tx = x;
		this.y = sy = ty = y;
	}

	/** Slides the card to p from where it is. */
	public void addAnim(PointF p)
	{
		if (p != null && (p.x != tx || p.y != ty))
		{
			sx = x;
			sy = y;
			tx = p.x;
			ty = p.y;
			t0 = Clock.t;
		}
	}

	public void noAnim()
	{
		xy(tx, ty);
	}

	void step()
	{
		float k = Math.max(0, Math.min(1, (Clock.t - t0) / 200f));
		x = sx + (tx - sx) * k;
		y = sy + (ty - sy) * k;
	}

	public void showBack()
	{
		isBack = true;
	}

	public void showFront()
	{
		if (isBack)
			CardsSnds.play(CardsSnds.snd_flip);
		isBack = false;
	}

	public boolean isBack()
	{
		return isBack;
	}

	public boolean hit(int x, int y)
	{
		return x >= this.x && y >= this.y && x < this.x + W && y < this.y + H;
	}

	void draw()
	{
		float b = isGray ? .6f : 1;
		(isBack ? back : FACE).drawXYWHB((int) x, (int) y, W, H, b);
		if (!isBack)
			label.drawXY((int) x + 4, (int) y + 2);
	}
}
