package com.furnace;

/** Stand-in for the engine's text style: a size in virtual pixels and a colour. */
public class TextStyle
{
	int size, color;

	public TextStyle(int size, int color)
	{
		this.size = size;
		this.color = color;
	}

	public int getSize()
	{
		return size;
	}

	public void setSize(int size)
	{
		this.size = size;
	}
}
