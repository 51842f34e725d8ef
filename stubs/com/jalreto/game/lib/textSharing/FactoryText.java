package com.jalreto.game.lib.textSharing;

import com.furnace.TextStyle;

/** Replacement for the framework's text factory: texts of one style. */
public class FactoryText
{
	final TextStyle style;

	public FactoryText(TextStyle style)
	{
		this.style = style;
	}

	public TextContent make(String... parts)
	{
		TextContent t = new TextContent();
		t.setText(String.join("", parts));
		t.setStyle(style);
		return t;
	}
}
