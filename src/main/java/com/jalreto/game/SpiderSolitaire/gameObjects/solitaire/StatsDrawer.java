/*
 * Full-screen statistics panel that slides up from the bottom, opened either from the home screen
 * or from a game scene. reload rebuilds its children: a scrollable list holding one
 * StatsDrawerContent, placed between the title and a reset button at the bottom. The reset button
 * opens a ConfirmResetStats stored in dialog. While that reference is set, hide, onAction and
 * rendering go to the dialog, which clears the reference when it hides. onHide tells whichever
 * owner opened the drawer to drop its reference and switches ads to match.
 */
package com.jalreto.game.SpiderSolitaire.gameObjects.solitaire;

import com.furnace.Engine;
import com.furnace.Layer;
import com.furnace.Text;
import com.jalreto.game.SpiderSolitaire.App;
import com.jalreto.game.SpiderSolitaire.GameScene;
import com.jalreto.game.SpiderSolitaire.Home;
import com.jalreto.game.SpiderSolitaire.Layers;
import com.jalreto.game.SpiderSolitaire.R;
import com.jalreto.game.SpiderSolitaire.TxtBtn;
import com.jalreto.game.SpiderSolitaire.gameObjects.Stats;
import com.jalreto.game.SpiderSolitaire.gameObjects.spider.SpiderGame;
import com.jalreto.game.SpiderSolitaire.textStyles.StyleGoodJob;
import com.jalreto.game.lib.List;
import com.jalreto.game.lib.transition.TransitionNode;

public class StatsDrawer extends TransitionNode {

	/**
	 * Shared by all instances and created only on the first reload.
	 */
	static Text titre;
	int width, height;
	Layer background = Layers.getBg();
	List<StatsDrawerContent> contentList;
	TransitionNode dialog;
	TxtBtn resetBtn;
	float progress;
	GameScene gameScene;
    Layer cursor, barre;
    Home home;

	public StatsDrawer(Home home) {
		super("StatsDrawer");
        this.home = home;
        reload();
        Engine.getTracker().track("Statistiques/Home");
	}

	public StatsDrawer(GameScene gameScene) {
		super("StatsDrawer");
		this.dialog = null;
		this.gameScene = gameScene;
		reload();
        Engine.getTracker().track("Statistiques/GoodJob");
	}

	public void reload() {
        barre = Layers.getBarre();
        cursor = Layers.getCurseur();
        removeAllChildren();
		width = Engine.getVirtualWidth();
		height = Engine.getVirtualHeight();

		if (titre == null){
			titre = Text.createFromRes(R.string.stats);	
			titre.setStyle(new StyleGoodJob());
			}

		resetBtn = new TxtBtn() {
			@Override
			protected Layer getBgBtnOn() {	return Layers.getBtnSmallOn();	}
			@Override
			protected Layer getBgBtnOff() {return Layers.getBtnSmallOff();}
			@Override
			public void onTouchDown(int x, int y) {
				super.onTouchDown(x, y);
				StatsDrawer.this.reset();
			}
		};
		resetBtn.setText(Engine.getResString(R.string.reset));
		resetBtn.setX((width - resetBtn.getWidth()) / 2.0f);
		resetBtn.setY(height - resetBtn.getHeight());
		// The list fills the height between the title and the reset button; an 800-high screen
		// with a 100-high title and an 80-high button leaves 620.
		contentList = new List<StatsDrawerContent>(new StatsDrawerContent[]{
			new StatsDrawerContent()
		}, 0, titre.getHeight(), width,
				height - titre.getHeight() - resetBtn.getHeight());
		addChild(contentList);
		addChild(resetBtn);
	}

	protected void reset() {
		try {
			dialog = new ConfirmResetStats(this);
			dialog.show();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Each new Stats starts with every counter at 0, so saving it under an existing key overwrites
	 * that mode's stored values with zeros. reload then rebuilds the content from what is stored.
	 */
	protected void resetStats() {
		(new Stats(SpiderGame.stats(0).getKey())).save();
		(new Stats(SpiderGame.stats(1).getKey())).save();
		(new Stats(SpiderGame.stats(2).getKey())).save();
		(new Stats(SpiderGame.stats(3).getKey())).save();
		reload();
	}

	@Override
	public void transition(float progress) {
		this.progress = progress;
		setY((1 - progress) * Engine.getVirtualHeight());
	}

	@Override
	public void onHide() {
		super.onHide();
		if (home != null) {
            home.removeDialogRef();
            App.hideAds();
        }
		if (gameScene != null) {
			App.showAds();
			gameScene.removeDialogRef();
		}
	}

	@Override
	public void hide() {

		// A hide request closes an open dialog first; if the dialog is already mid-transition, the
		// drawer itself hides.
		if (dialog != null && !dialog.inTransition())
			dialog.hide();
		else
			super.hide();
	}

	@Override
	public void onAction() {
		if (dialog != null){
			dialog.onAction();
		}else	
			super.onAction();
	}

	@Override
	public void onRender() {
		background.drawXYWHB(0, 0, background.getWidth(), background.getHeight(), progress);
		super.onRender();
		// Drawn after the drawer's own content so the dialog appears on top.
		if (dialog != null){
			dialog.onRender();
		}
	}

	@Override
	public void onRenderProc()
	{
        titre.drawXY((int) ((width - titre.getWidth()) / 2.0f), 0);
        // The scrollbar track's x is the right edge of the centred list minus one cursor width.
        int xBarre = (int)((width + contentList.getWidth()) / 2.0f) - cursor.getWidth();
        barre.drawXYWHB(xBarre, (int)contentList.y0, barre.getWidth(), (int)contentList.getHeight(), progress);
        // The cursor top moves from y0 to y0 + listHeight − cursorHeight as percent goes from 0 to
        // 1; a 500-high list, a 50-high cursor and percent 0.5 give y0 + 225.
        cursor.drawXYWHB(xBarre + ((barre.getWidth() - cursor.getWidth()) / 2), (int)(contentList.y0 + (contentList.percent() * (contentList.getHeight() - cursor.getHeight()))), cursor.getWidth(), cursor.getHeight(), progress);
	}
}
