package com.jalreto.game.lib.textSharing;

import com.furnace.Text;

/** Replacement for the framework's shared text: a text that a FactoryText made. */
public class TextContent extends Text
{
}
