package com.jalreto.game.lib;

/** Replacement for the framework's lookup of the app's resources by name, through its R class. */
public class Resources
{
	final Class<?> r;

	public Resources(Class<?> r)
	{
		this.r = r;
	}

	public int get(String type, String name)
	{
		try
		{
			return Class.forName(r.getName() + "$" + type).getField(name).getInt(null);
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException(type + "/" + name, e);
		}
	}
}
