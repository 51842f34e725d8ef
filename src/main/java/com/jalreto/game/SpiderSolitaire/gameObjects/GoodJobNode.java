/*
 * Builds the win dialog. At construction it fixes the time and moves text and places New game and
 * Stats, centred in the strip left of the 300 dp ad. The transition's progress is stored and
 * scales the title's style size each frame. Showing the dialog shows the ads, and hiding it hides
 * them again.
 */
package com.jalreto.game.SpiderSolitaire.gameObjects;

import com.furnace.Engine;
import com.furnace.Text;
import com.jalreto.game.SpiderSolitaire.App;
import com.jalreto.game.SpiderSolitaire.GameScene;
import com.jalreto.game.SpiderSolitaire.R;
import com.jalreto.game.SpiderSolitaire.TxtBtn;
import com.jalreto.game.SpiderSolitaire.lerps;
import com.jalreto.game.SpiderSolitaire.gameObjects.solitaire.StatsDrawer;
import com.jalreto.game.SpiderSolitaire.gameObjects.spider.SpiderGame;
import com.jalreto.game.SpiderSolitaire.textStyles.StyleGoodJob;
import com.jalreto.game.cardsLib.Chrono;
import com.jalreto.game.cardsLib.Game;
import com.jalreto.game.cardsLib.State;
import com.jalreto.game.lib.EControl;
import com.jalreto.game.lib.transition.TransitionNode;

/**
 * Shown on a win: the growing "good job", the game's time and moves, New game and Stats, in the
 * strip left of the ads.
 */
public class GoodJobNode extends TransitionNode
{
	StyleGoodJob style = new StyleGoodJob();
	Text title = Text.createFromRes(R.string.goodjob);
	Text result;
	TxtBtn newGame, stats;
	float progress, centre;

	public GoodJobNode(final SpiderGame game)
	{
		super("GoodJob");
		title.setStyle(style);
		// Read once here, so the shown time stays that of the win.
		result = Text.create(Engine.getResString(R.string.time) + " " + Chrono.format(Game.chrono.time()) + "   "
				+ Engine.getResString(R.string.moves) + " " + State.moves());
		newGame = GameScene.smallBtn(R.string.new_game, () -> game.reset());
		stats = GameScene.smallBtn(R.string.stats, () -> {
			// Set as the scene's dialog, so the scene routes actions and Back to the stats.
			game.scene.dialog = new StatsDrawer(game.scene);
			game.scene.dialog.show();
		});
		// The middle of what the ad leaves: with 800 wide and 300 dp as 300, centre is 250.
		centre = (Engine.getVirtualWidth() - Engine.Screen2BufferX(Engine.dpi(300f))) / 2;
		EControl.valign(.65f, 0, Engine.getVirtualHeight(), newGame, stats);
		for (TxtBtn b : new TxtBtn[] { newGame, stats })
		{
			b.setX(centre - b.getWidth() / 2);
			addChild(b);
		}
	}

	@Override
	public void transition(float p)
	{
		progress = p;
	}

	@Override
	public void onShow()
	{
		super.onShow();
		App.showAds();
	}

	@Override
	public void hide()
	{
		super.hide();
		App.hideAds();
	}

	@Override
	public void onRenderProc()
	{
		// Size 40 times the eased progress, so the title grows as the transition runs.
		style.setSize((int) (40 * lerps.lerpAnimGoodJob(progress)));
		title.drawXY((int) (centre - title.getWidth() / 2), 120);
		result.drawXY((int) (centre - result.getWidth() / 2), 180);
	}
}
