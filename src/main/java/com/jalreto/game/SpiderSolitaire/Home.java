/*
 * Builds the start screen: four buttons centred across and stacked at mid height, each running its
 * Runnable on touch-up. Settings and Stats open as a dialog that then takes every action and draws
 * over the buttons until the dialog field goes back to null. Back closes that dialog, or finishes
 * the activity when none is open.
 */
package com.jalreto.game.SpiderSolitaire;

import android.content.Intent;

import com.furnace.Engine;
import com.furnace.Node;
import com.jalreto.game.SpiderSolitaire.gameObjects.solitaire.StatsDrawer;
import com.jalreto.game.lib.EControl;
import com.jalreto.game.lib.transition.TransitionNode;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

/**
 * The first screen: Play, Settings, Stats and More games.
 */
public class Home extends Node
{
	TransitionNode dialog;
	TxtBtn play, settings, stats, otherGames;

	public Home()
	{
		// Each tap builds a fresh GameScene.
		play = button(R.string.play, () -> Engine.setScene(new GameScene()));
		play.setBtnPlay();
		settings = button(R.string.settings, () -> open(new Settings(this)));
		stats = button(R.string.stats, () -> open(new StatsDrawer(this)));
		otherGames = button(R.string.btnOtherGames,
				() -> Engine.getActivity().startActivity(new Intent(Engine.getActivity(), MMUSIAMoreGamesActivity.class)));
		settings.setBtn1();
		stats.setBtn1();
		otherGames.setBtn1();
		EControl.valign(.5f, 0, Engine.getVirtualHeight(), play, settings, stats, otherGames);
	}

	TxtBtn button(int resId, final Runnable onTap)
	{
		TxtBtn b = new TxtBtn(resId) {
			@Override
			public void onTouchUp(int x, int y)
			{
				super.onTouchUp(x, y);
				onTap.run();
			}
		};
		// Centred across, from the button's own width.
		b.setX((Engine.getVirtualWidth() - b.getWidth()) / 2);
		addChild(b);
		return b;
	}

	void open(TransitionNode d)
	{
		dialog = d;
		d.show();
	}

	public void removeDialogRef()
	{
		dialog = null;
	}

	@Override
	public void onAction()
	{
		// An open dialog takes every action.
		if (dialog != null)
			dialog.onAction();
		else
			super.onAction();
	}

	@Override
	public void onRender()
	{
		// Loaded from the current setting each frame, so a new background shows without rebuilding
		// Home.
		Layers.getBg().drawXY(0, 0);
		super.onRender();
		if (dialog != null)
			dialog.onRender();
	}

	@Override
	public void back()
	{
		if (dialog != null)
			dialog.hide();
		else
			Engine.getActivity().finish();
	}
}
