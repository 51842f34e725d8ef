/*
 * Launches the app through GameTest.start and checks the first scene and the state of the ad
 * banner.
 */
package com.jalreto.game.SpiderSolitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

/** Starts SolitaireActivity as its host does: it opens on Home, the ad view hidden. */
public class StartTest extends GameTest
{
	@Test
	public void opensOnHome()
	{
		start();
		assertTrue(scene() instanceof Home);
		assertEquals(View.GONE, App.adView.getVisibility());
	}
}
