package com.furnace;

import android.graphics.Canvas;

import java.util.ArrayList;

/**
 * Stand-in for the engine's scene node: draws onRenderProc() then its children, moved by x and y;
 * onAction() runs the children each frame.
 */
public class Node
{
	public float x, y;
	Node parent;
	protected ArrayList<Node> children = new ArrayList<Node>();

	public void addChild(Node n)
	{
		children.add(n);
		n.parent = this;
	}

	public void remove()
	{
		if (parent != null)
			parent.children.remove(this);
		parent = null;
	}

	public void removeAllChildren()
	{
		children.clear();
	}

	public void setX(float x)
	{
		this.x = x;
	}

	public void setY(float y)
	{
		this.y = y;
	}

	/** Position on the virtual screen. */
	public float absX()
	{
		return x + (parent == null ? 0 : parent.absX());
	}

	public float absY()
	{
		return y + (parent == null ? 0 : parent.absY());
	}

	public void onAction()
	{
		for (Node n : children)
			n.onAction();
	}

	public void onRender()
	{
		Canvas c = Engine.canvas;
		c.save();
		c.translate(x, y);
		onRenderProc();
		renderChildren();
		c.restore();
	}

	public void onRenderProc()
	{
	}

	public void renderChildren()
	{
		for (Node n : children)
			n.onRender();
	}

	/** The back key, on the current scene. */
	public void back()
	{
	}

	/** The activity pauses, on the current scene. */
	public void onPause()
	{
	}
}
