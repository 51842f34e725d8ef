/*
 * Gives the Robolectric tests one way to start SolitaireActivity and drive it like a user. start
 * resets the settings singleton, builds the activity and lets the engine run. Touches are given in
 * virtual screen points and scaled to the engine view, and each tap or drag ends by advancing the
 * looper so the frames run. Helpers read the scene, the piles and the drawn text.
 */
package com.jalreto.game.SpiderSolitaire;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.furnace.Engine;
import com.furnace.ui.Control;
import com.jalreto.game.SpiderSolitaire.gameObjects.spider.SpiderGame;
import com.jalreto.game.cardsLib.Card;
import com.jalreto.game.cardsLib.Deck;
import com.jalreto.game.cardsLib.Famille;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;

import java.time.Duration;

/** Starts the game as its host does and plays it through the engine's view. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest
{
	protected ActivityController<SolitaireActivity> controller;
	protected SolitaireActivity activity;

	protected SolitaireActivity start()
	{
		try
		{
			// Settings are read once per process; each test starts from its own preferences.
			java.lang.reflect.Field f = SettingsParam.class.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
		// setup runs the activity through create, start and resume; the 500 ms lets the first
		// frames run.
		controller = Robolectric.buildActivity(SolitaireActivity.class).setup();
		activity = controller.get();
		frames(500);
		return activity;
	}

	protected GameScene play()
	{
		start();
		tap(((Home) scene()).play);
		return scene();
	}

	protected static void clear(Deck<?>... piles)
	{
		for (Deck<?> d : piles)
			while (d.pop() != null)
				;
	}

	protected static Card card(int num, Famille f) throws Exception
	{
		Card c = Card.get(num, f, 0);
		c.showFront();
		return c;
	}

	protected void drag(float x0, float y0, float x1, float y1)
	{
		touch(MotionEvent.ACTION_DOWN, x0, y0);
		touch(MotionEvent.ACTION_MOVE, x1, y1);
		touch(MotionEvent.ACTION_UP, x1, y1);
		frames(500);
	}

	protected void frames(long ms)
	{
		// Moves the paused main looper's clock forward, running what the engine posted in that
		// time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** A touch at a point of the virtual screen. */
	protected void touch(int action, float x, float y)
	{
		View v = activity.findViewById(android.R.id.content);
		// The engine's view is the first child of the content frame; the ad banner is added after
		// it.
		v = ((android.view.ViewGroup) v).getChildAt(0);
		// With a 1600 wide view and an 800 virtual width, x = 20 goes out as 40.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * v.getWidth() / Engine.getVirtualWidth(),
				y * v.getHeight() / Engine.getVirtualHeight(), 0));
	}

	protected void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(500);
	}

	protected void tap(Control c)
	{
		tap(c.absX() + c.getWidth() / 2, c.absY() + c.getHeight() / 2);
	}

	/** Each tableau pile's cards, bottom first, with their faces. */
	protected static String piles(SpiderGame g)
	{
		StringBuilder b = new StringBuilder();
		for (Deck<?> d : g.decks)
		{
			for (int i = 0; i < d.size(); i++)
				b.append(d.cards(i).value).append(d.cards(i).famille).append(d.cards(i).isBack() ? "b " : " ");
			b.append('|');
		}
		return b.toString();
	}

	/** Whether the next frame draws a text holding part. */
	protected boolean shows(String part)
	{
		ShadowCanvas c = shadowOf(Engine.getCanvas());
		// Cleared first so only text drawn in the next 40 ms counts.
		c.resetCanvasHistory();
		frames(40);
		for (int i = 0; i < c.getTextHistoryCount(); i++)
			if (c.getDrawnTextEvent(i).text.contains(part))
				return true;
		return false;
	}

	protected static int adVisibility()
	{
		return App.adView.getVisibility();
	}

	@SuppressWarnings("unchecked")
	protected <T> T scene()
	{
		return (T) Engine.getScene();
	}
}
