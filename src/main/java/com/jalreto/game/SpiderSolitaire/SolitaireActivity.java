/*
 * Main game activity. It gives the shared game activity this app's resource class and sharing
 * settings, creates the ad view on start, and keeps the game chrono in step with pause and resume.
 */
package com.jalreto.game.SpiderSolitaire;

import android.os.Bundle;

import com.jalreto.game.cardsLib.Game;
import com.jalreto.game.lib.GameActivity;
import com.jalreto.game.lib.Resources;

public class SolitaireActivity extends GameActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		((App)getApplication()).onCreateAdView();
	}
	
	@Override
	public Resources getRResources() {
		return new Resources(R.class);
	}

	@Override
	public int ask4rate_num() {
		return 10;
	}

	@Override
	public String getShareUrl() {
		return "http://goo.gl/NjxaJ";
	}
	
	@Override
	public String getShareFacebookUrl() {
		return "http://m.gamestudio.example/SpiderSolitaire/";
	}

	@Override
	public boolean aboutTitle() {
		return false;
	}
	
	@Override
	public boolean aboutClose() {
		return false;
	}
	
	@Override
	public void onPause()
	{
		// Runs only when a chrono exists, since one may not be created yet.
		super.onPause();
		// On met le chrono en pause
		if (Game.chrono != null) Game.chrono.pause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// A finished game keeps its chrono stopped after resume.
		if (Game.chrono != null && !Game.isEnded) 
			Game.chrono.continue_();
	}
}
