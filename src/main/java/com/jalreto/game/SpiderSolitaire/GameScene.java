/*
 * Runs one game screen: the SpiderGame plays under a Barre of four small buttons, and at most one
 * dialog, held in dialog, sits on top. While a dialog is open it alone gets actions; the game and
 * bar get them again once that field goes back to null. Pausing stops the shared Game.chrono, and
 * quit or an activity pause saves the game first.
 */
package com.jalreto.game.SpiderSolitaire;

import com.furnace.Engine;
import com.furnace.Layer;
import com.furnace.Node;
import com.furnace.Text;
import com.furnace.ui.Control;
import com.jalreto.game.SpiderSolitaire.gameObjects.spider.SpiderGame;
import com.jalreto.game.cardsLib.Card;
import com.jalreto.game.cardsLib.Chrono;
import com.jalreto.game.cardsLib.Game;
import com.jalreto.game.cardsLib.State;
import com.jalreto.game.lib.transition.TransitionNode;

/**
 * The game screen: the game under a bar of buttons, and the open dialog over both.
 */
public class GameScene extends Node
{
	public SpiderGame game;
	public Barre barre;
	public TransitionNode dialog;

	public GameScene()
	{
		// Read again from the settings each time a game screen opens, so a back chosen on Home is
		// used.
		Card.back = Layers.getCardsBottom();
		barre = new Barre();
		game = new SpiderGame(this);
	}

	/**
	 * Builds a 150 x 40 button whose tap first lets TxtBtn handle the touch-up, then runs onTap;
	 * GoodJobNode uses it as well.
	 */
	public static TxtBtn smallBtn(int resId, final Runnable onTap)
	{
		return new TxtBtn(resId) {
			@Override
			protected Layer getBgBtnOn()
			{
				return Layers.getBtnSmallOn();
			}

			@Override
			protected Layer getBgBtnOff()
			{
				return Layers.getBtnSmallOff();
			}

			@Override
			public void onTouchUp(int x, int y)
			{
				super.onTouchUp(x, y);
				onTap.run();
			}
		};
	}

	/**
	 * Pause, New game, Restart and Settings at the right; time and moves at the left when the
	 * settings show them.
	 */
	public class Barre extends Control
	{
		TxtBtn pause = smallBtn(R.string.pause, () -> pause());
		TxtBtn newGame = smallBtn(R.string.new_game, () -> game.reset());
		TxtBtn restart = smallBtn(R.string.res_restart, () -> game.retry());
		TxtBtn settings = smallBtn(R.string.settings, () -> game.settings());
		Text info = Text.create();

		Barre()
		{
			width = Engine.getVirtualWidth();
			height = pause.getHeight();
			for (TxtBtn b : new TxtBtn[] { pause, newGame, restart, settings })
				addChild(b);
			right();
		}

		/** Lays the buttons out from the right edge. */
		public void right()
		{
			// Starts at the right edge and steps left by each width plus a 4 gap: with 800 wide
			// and 150 wide buttons, settings sits at 646, restart 492, newGame 338, pause 184.
			float x = width;
			for (TxtBtn b : new TxtBtn[] { settings, restart, newGame, pause })
			{
				x -= b.getWidth() + 4;
				b.setX(x);
			}
		}

		@Override
		public void onRenderProc()
		{
			// Rebuilt every frame so the text follows the settings and the chrono at once; it is
			// empty when both are off.
			String s = "";
			if (game.timeShown)
				s += Engine.getResString(R.string.time) + " " + Chrono.format(Game.chrono.time()) + "  ";
			if (game.movesShown)
				s += Engine.getResString(R.string.moves) + " " + State.moves();
			info.setText(s);
			info.drawXY(8, (int) (height - info.getHeight()) / 2);
		}
	}

	/** Stops the chrono and shows the pause dialog. */
	public void pause()
	{
		Game.chrono.pause();
		dialog = new PauseInGame(this);
		dialog.show();
	}

	public void resume()
	{
		dialog.hide();
	}

	/** The pause dialog is gone. */
	public void endResume()
	{
		dialog = null;
		// An ended game's time stays frozen after the dialog closes.
		if (!Game.isEnded)
			Game.chrono.continue_();
	}

	/** Keeps an unfinished game and goes back to Home. */
	public void quit()
	{
		game.save();
		Engine.setScene(new Home());
	}

	public void removeDialogRef()
	{
		dialog = null;
	}

	@Override
	public void onPause()
	{
		game.save();
	}

	@Override
	public void onAction()
	{
		if (dialog != null)
			dialog.onAction();
		else
		{
			game.onAction();
			barre.onAction();
		}
	}

	@Override
	public void onRender()
	{
		game.onRender();
		barre.onRender();
		// Drawn last so the dialog covers both the game and the bar.
		if (dialog != null)
			dialog.onRender();
	}

	@Override
	public void back()
	{
		if (dialog != null)
			dialog.hide();
		else
			pause();
	}
}
