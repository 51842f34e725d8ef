package com.furnace;

import android.graphics.Color;
import android.graphics.Paint;

/** Stand-in for the engine's text: a line drawn with a Paint in its style's size and colour, y at its top. */
public class Text
{
	String s = "";
	TextStyle style = new TextStyle(20, Color.WHITE);
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	protected Text()
	{
	}

	public static Text create()
	{
		return new Text();
	}

	public static Text create(String s)
	{
		Text t = new Text();
		t.s = s;
		return t;
	}

	public static Text createFromRes(int resId)
	{
		return create(Engine.getResString(resId));
	}

	public void setStyle(TextStyle style)
	{
		this.style = style;
	}

	public void setText(String s)
	{
		this.s = s;
	}

	public String getText()
	{
		return s;
	}

	/** One Paint per text, set to the style as it is now (a style's size may change). */
	Paint paint()
	{
		paint.setTextSize(style.size);
		paint.setColor(style.color);
		return paint;
	}

	public float getWidth()
	{
		return paint().measureText(s);
	}

	public float getHeight()
	{
		return style.size;
	}

	public void drawXY(int x, int y)
	{
		Engine.canvas.drawText(s, x, y + style.size * .8f, paint());
	}
}
