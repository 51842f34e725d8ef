/*
 * Sets up the sounds when the application starts. Once the engine's activity exists, it lays a
 * hidden ad banner over the game and opens Home. showAds and hideAds switch that one banner for
 * the other screens.
 */
package com.jalreto.game.SpiderSolitaire;

import android.app.Activity;
import android.app.Application;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.furnace.Engine;
import com.jalreto.mmusia.AdBanner;

public class App extends Application
{
	static View adView;

	@Override
	public void onCreate()
	{
		super.onCreate();
		Snds.init();
	}

	/**
	 * Puts the ad banner, hidden, over the right 300 dp of the game view, and opens on Home.
	 */
	public void onCreateAdView()
	{
		Activity a = Engine.getActivity();
		// Kept in a static field so the static show and hide calls can reach it.
		adView = new AdBanner(a);
		adView.setVisibility(View.GONE);
		a.addContentView(adView, new FrameLayout.LayoutParams((int) Engine.dpi(300), (int) Engine.dpi(250),
				Gravity.RIGHT | Gravity.CENTER_VERTICAL));
		Engine.setScene(new Home());
	}

	public static void showAds()
	{
		adView.setVisibility(View.VISIBLE);
	}

	public static void hideAds()
	{
		adView.setVisibility(View.GONE);
	}
}
