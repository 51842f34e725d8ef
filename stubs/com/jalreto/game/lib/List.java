package com.jalreto.game.lib;

import com.furnace.Engine;
import com.furnace.Node;
import com.furnace.ui.Control;

/**
 * Replacement for the framework's scrolling list: the items stacked in a w x h box at x, y,
 * scrolled by a drag; a touch that does not drag reaches the item under it.
 */
public class List<T extends Control> extends Control
{
	public float y0;
	final Node content = new Node();
	float contentHeight, startY, startScroll;
	boolean tracking, dragging;

	public List(T[] items, float x, float y, float w, float h)
	{
		this.x = x;
		this.y = y0 = y;
		width = w;
		height = h;
		for (T item : items)
		{
			item.setY(contentHeight);
			contentHeight += item.getHeight();
			content.addChild(item);
		}
		addChild(content);
	}

	/** How far it is scrolled: 0 at the top, 1 at the bottom. */
	public float percent()
	{
		return contentHeight <= height ? 0 : -content.y / (contentHeight - height);
	}

	@Override
	public void onAction()
	{
		// The list registers after its items so that it sees each touch first.
		content.onAction();
		Engine.addTouchListener(this);
	}

	@Override
	public boolean onProcessTouchDown(int x, int y)
	{
		tracking = hit(x, y);
		dragging = false;
		startY = y;
		startScroll = content.y;
		return false;
	}

	@Override
	public boolean onProcessTouchMove(int x, int y)
	{
		if (tracking && Math.abs(y - startY) > 10)
			dragging = true;
		if (dragging)
			content.setY(Math.max(Math.min(0, height - contentHeight), Math.min(0, startScroll + y - startY)));
		return dragging;
	}

	@Override
	public boolean onProcessTouchUp(int x, int y)
	{
		tracking = false;
		return dragging;
	}

	@Override
	public void renderChildren()
	{
		Engine.getCanvas().save();
		Engine.getCanvas().clipRect(0, 0, width, height);
		super.renderChildren();
		Engine.getCanvas().restore();
	}
}
