/*
 * Process-wide game settings, kept in the default shared preferences under SETTINGS_ keys. get
 * creates and loads the single instance on its first call. Callers then change the public fields
 * and call save to write them back.
 */
package com.jalreto.game.SpiderSolitaire;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.furnace.Engine;

public class SettingsParam
{
	private static SettingsParam instance;
	public int difficulty;
	public int bg;
	public int cardsBottom;
	public boolean time;
	public boolean moves;
	public boolean emptyDecks;
	public boolean oneTap;
	
	private SettingsParam()
	{
		
	}
	
	public static SettingsParam get()
	{
		// Later calls return the cached object without rereading preferences.
		if (instance != null)
			return instance;
		
		// The instance is stored before loading. If reading throws, it stays cached with Java
		// defaults of 0 and false, including for emptyDecks and oneTap, whose stored defaults are
		// true.
		instance = new SettingsParam();
		try
		{
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Engine.getContext());
			instance.difficulty = settings.getInt("SETTINGS_difficulty", 0);
			instance.bg = settings.getInt("SETTINGS_bg", 0);
			instance.cardsBottom = settings.getInt("SETTINGS_cardsBottom", 0);
			instance.time = settings.getBoolean("SETTINGS_time", false);
			instance.moves = settings.getBoolean("SETTINGS_moves", false);
			instance.emptyDecks = settings.getBoolean("SETTINGS_emptyDecks", true);
			instance.oneTap = settings.getBoolean("SETTINGS_oneTap", true);
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		
		return instance;
	}
	
	public void save()
	{
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Engine.getContext());
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("SETTINGS_difficulty", difficulty);
		editor.putInt("SETTINGS_bg", bg);
		editor.putInt("SETTINGS_cardsBottom", cardsBottom);
		editor.putBoolean("SETTINGS_time", time);
		editor.putBoolean("SETTINGS_moves", moves);
		editor.putBoolean("SETTINGS_emptyDecks", emptyDecks);
		editor.putBoolean("SETTINGS_oneTap", oneTap);
		// commit writes synchronously and returns only after all seven values are stored.
		editor.commit();
	}
}
