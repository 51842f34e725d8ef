/*
 * Plays the app's jobs end to end through taps on the engine view: dealing from the draw piles,
 * pausing, restarting, keeping a left game, settings, stats, rating and sharing, and the
 * activity's pause. Each test starts from fresh preferences through GameTest.start and reads
 * shared state through Game, State, SettingsParam and SpiderGame.stats.
 */
package com.jalreto.game.SpiderSolitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;

import com.furnace.Engine;
import com.jalreto.game.SpiderSolitaire.gameObjects.spider.SpiderGame;
import com.jalreto.game.SpiderSolitaire.gameObjects.spider.SpiderDeckRule;
import com.jalreto.game.cardsLib.Card;
import com.jalreto.game.cardsLib.DeckLine;
import com.jalreto.game.cardsLib.Famille;
import com.jalreto.game.cardsLib.Game;
import com.jalreto.game.cardsLib.State;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;

public class JobsTest extends GameTest
{
	static final int DRAW_X = 20, DRAW_Y = 440; // on the draw piles, bottom left

	@Test
	public void theDrawPilesDealOneCardOnEachPileUnlessOneIsEmpty()
	{
		SpiderGame g = play().game;
		// With empty piles not allowed: the opening deal has 6 cards on piles 0 to 3 and 5 on the
		// rest, 54 in all, so one deal makes 7 and 6.
		g.emptyDecks(false);
		tap(DRAW_X, DRAW_Y);
		for (int i = 0; i < 10; i++)
		{
			assertEquals(i < 4 ? 7 : 6, g.decks[i].size());
			assertFalse(g.decks[i].lastCard().isBack());
		}
		assertEquals(1, State.moves());
		clear(g.decks[0]);
		// Pile 0 is empty, so the deal is refused and pile 1 keeps its 7.
		tap(DRAW_X, DRAW_Y);
		assertEquals(7, g.decks[1].size());
		g.emptyDecks(true);
		// Once empty piles are allowed the deal goes through: pile 0 gets 1 and pile 1 reaches 8.
		tap(DRAW_X, DRAW_Y);
		assertEquals(1, g.decks[0].size());
		assertEquals(8, g.decks[1].size());
	}

	@Test
	public void pauseStopsTheChronoShowsAdsResumesAndQuitsToHome()
	{
		GameScene gs = play();
		tap(gs.barre.pause);
		PauseInGame pause = (PauseInGame) gs.dialog;
		long t = Game.chrono.time();
		frames(1000);
		assertEquals(t, Game.chrono.time());
		assertEquals(View.VISIBLE, adVisibility());
		tap(pause.moregames);
		assertEquals(MMUSIAMoreGamesActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		tap(pause.resume);
		assertNull(gs.dialog);
		assertEquals(View.GONE, adVisibility());
		assertTrue(Game.chrono.time() > t);
		// Back with no dialog open pauses again.
		activity.onBackPressed();
		frames(500);
		tap(((PauseInGame) gs.dialog).quit);
		Home home = scene();
		tap(home.otherGames);
		assertEquals(MMUSIAMoreGamesActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void restartDealsTheSameAgainAndAnUntouchedDealIsNotCounted()
	{
		GameScene gs = play();
		String deal = piles(gs.game);
		tap(DRAW_X, DRAW_Y);
		tap(gs.barre.restart);
		assertEquals(deal, piles(gs.game));
		assertEquals(0, State.moves());
		// The restart counts as a second start; the untouched new deal after it is not counted, so
		// the count stays 2.
		assertEquals(2, SpiderGame.stats(0).nbr_parties_commencees);
		tap(gs.barre.newGame);
		assertNotEquals(deal, piles(gs.game));
		assertEquals(2, SpiderGame.stats(0).nbr_parties_commencees);
	}

	@Test
	public void aLeftGameComesBackWithItsPilesTimeAndMoves()
	{
		GameScene gs = play();
		tap(DRAW_X, DRAW_Y);
		frames(3000);
		String piles = piles(gs.game);
		tap(gs.barre.pause);
		long t = Game.chrono.time();
		tap(((PauseInGame) gs.dialog).quit);
		tap(((Home) scene()).play);
		gs = scene();
		assertEquals(piles, piles(gs.game));
		assertEquals(1, State.moves());
		// Time goes on from what it was when the game was left, within the second the taps take.
		assertTrue(Game.chrono.time() >= t && Game.chrono.time() < t + 1000);
		assertEquals(1, SpiderGame.stats(0).nbr_parties_commencees);
	}

	@Test
	public void settingsApplyAtOnceAndAreKept() throws Exception
	{
		start();
		Home home = scene();
		tap(home.settings);
		Settings s = (Settings) home.dialog;
		// Row 1 spans 48 to 96, so 72 is its middle; sound is at 24, moves 120, empty slots 168
		// and one tap 216.
		tap(s.lstX0 + 100, s.lstY0 + 72); // rows are 48 high: show time
		assertTrue(SettingsParam.get().time);
		activity.onBackPressed();
		frames(500);
		assertNull(home.dialog);
		tap(home.play);
		GameScene gs = scene();
		// Time was turned on at Home and shows from the first frame of the game.
		assertTrue(shows("Time 0:0"));
		assertFalse(ShadowLog.getLogsForTag("Sound").isEmpty());
		tap(gs.barre.settings);
		s = (Settings) gs.dialog;
		// The settings dialog stops the chrono just as pause does.
		long t = Game.chrono.time();
		frames(1000);
		assertEquals(t, Game.chrono.time());
		tap(s.lstX0 + 100, s.lstY0 + 24); // sound
		tap(s.lstX0 + 100, s.lstY0 + 120); // show moves
		tap(s.lstX0 + 100, s.lstY0 + 168); // empty slots
		tap(s.lstX0 + 100, s.lstY0 + 216); // one tap
		// Margin 20 plus one 170 step, from 150 wide mode pictures and margin 20, then 75, the
		// middle of the picture.
		tap(s.lstX0 + 20 + 170 + 75, s.lstY0 + 288 + 60); // the second mode, two suits
		drag(400, 470, 400, 100); // scrolls 370 down
		// After the 370 scroll: margin 20, one 253 step (a 233 thumbnail plus margin 20), then
		// 116, about its middle.
		tap(s.lstX0 + 20 + 253 + 116, 90 + 461 - 370 + 80); // the second background
		// Card backs step by 64 + 20 = 84; two steps reach the third, and 32 is the middle of its
		// 64 width.
		tap(s.lstX0 + 20 + 2 * 84 + 32, 90 + 668 - 370 + 54); // the third card back
		HashSet<Famille> suits = new HashSet<Famille>();
		for (DeckLine<SpiderDeckRule> d : gs.game.decks)
			for (int i = 0; i < d.size(); i++)
				suits.add(d.cards(i).famille);
		// Changing the mode redealt the game in two suits.
		assertEquals(2, suits.size());
		assertEquals("bg1.png", s.bgDialog.getK());
		assertEquals("back2.png", Card.back.getK());
		activity.onBackPressed();
		frames(500);
		t = Game.chrono.time();
		frames(500);
		// Closing the dialog lets the chrono run again.
		assertTrue(Game.chrono.time() > t);
		assertTrue(shows("Moves 0"));
		ShadowLog.clear();
		tap(DRAW_X, DRAW_Y);
		// Sound was turned off, so the deal logs nothing under Sound.
		assertTrue(ShadowLog.getLogsForTag("Sound").isEmpty());

		// A second start rereads every setting from the saved preferences.
		start();
		SettingsParam sp = SettingsParam.get();
		assertFalse(Engine.isSFXEnabled());
		assertTrue(sp.time && sp.moves && !sp.emptyDecks && !sp.oneTap);
		assertEquals(1, sp.difficulty);
		assertEquals(1, sp.bg);
		assertEquals(2, sp.cardsBottom);
	}

	@Test
	public void statsShowEachModeAndResetAsksFirst()
	{
		start();
		for (int mode : new int[] { 1, 3 })
		{
			com.jalreto.game.SpiderSolitaire.gameObjects.Stats st = SpiderGame.stats(mode);
			st.nbr_parties_commencees = 3;
			st.nbr_parties_gagnees = 2;
			st.parties_gagnees_time_somme = 200000;
			st.best_time = 80000;
			st.nbr_moves_min = 90;
			st.sum_moves = 220;
			st.save();
		}
		tap(((Home) scene()).stats);
		// 2 of 3 won shows 66%; the best 80000 ms is 1:20; the mean win time, 200000 / 2, is 1:40;
		// the mean moves, 220 / 2, are 110.
		assertTrue(shows("66%") && shows("1:20") && shows("1:40") && shows("110"));
		tap(400, 460); // Reset, under the list
		// Cancel keeps the stats, so a reset needs the confirm button.
		tap(250, 265); // Cancel, the lower button left of the ads
		assertEquals(2, SpiderGame.stats(1).nbr_parties_gagnees);
		tap(400, 460);
		tap(250, 215); // Reset
		assertEquals(0, SpiderGame.stats(1).nbr_parties_gagnees);
		// The reset clears mode 3 as well as mode 1.
		assertEquals(0, SpiderGame.stats(3).nbr_parties_commencees);
		assertFalse(shows("66%"));
	}

	@Test
	public void ratingIsAskedAfterTenStartsAndShareAndAboutShow()
	{
		// One start short of ten, so this start is the tenth and asks.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("ask4rate_starts", 9).commit();
		start();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		ask.findViewById(R.id.btnAskYes).performClick();
		assertEquals("market://details?id=com.jalreto.game.SpiderSolitaire",
				shadowOf(activity).getNextStartedActivity().getDataString());
		// Stored as -1 once the user goes to rate.
		assertEquals(-1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("ask4rate_starts", 0));

		shadowOf(activity).clickMenuItem(1); // Share
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" http://goo.gl/NjxaJ"));
		// The chooser's replacement extras give one package its own text, that of
		// getShareFacebookUrl.
		Bundle facebook = chooser.getBundleExtra(Intent.EXTRA_REPLACEMENT_EXTRAS).getBundle("com.facebook.katana");
		assertEquals(activity.getShareFacebookUrl(), facebook.getString(Intent.EXTRA_TEXT));

		shadowOf(activity).clickMenuItem(2); // About
		WebView about = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.webAbout);
		assertEquals(activity.getString(R.string.about), shadowOf(about).getLastLoadData().data);
	}

	@Test
	public void theActivitysPauseStopsTheChronoButAnEndedOneStaysStopped()
	{
		SpiderGame g = play().game;
		controller.pause();
		long t = Game.chrono.time();
		frames(1000);
		assertEquals(t, Game.chrono.time());
		controller.resume();
		frames(1000);
		assertTrue(Game.chrono.time() > t);
		// Emptying the piles wins the game, which stops the chrono.
		clear(g.decks);
		frames(500);
		// After a win, an activity pause and resume leave the chrono stopped.
		controller.pause().resume();
		t = Game.chrono.time();
		frames(1000);
		assertEquals(t, Game.chrono.time());
	}
}
