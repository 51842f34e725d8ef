package com.jalreto.mmusia.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Stand-in for the maker's promotion page of its other games: an empty page with its title. */
public class MMUSIAMoreGamesActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle("More games");
		setContentView(new TextView(this));
	}
}
