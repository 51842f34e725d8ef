/*
 * Pause overlay for a running game, with three buttons: resume the game, quit it, or open the
 * more-games screen. The buttons are centred in the width left after reserving a 300 dp strip.
 * transition stores the progress, and each frame onRenderProc uses it to draw the background and
 * slide the buttons down into place. Showing the overlay turns ads on, and once it has fully
 * hidden the scene is told through endResume.
 */
package com.jalreto.game.SpiderSolitaire;

import android.content.Context;
import android.content.Intent;

import com.furnace.Engine;
import com.furnace.Layer;
import com.jalreto.game.lib.transition.TransitionNode;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

public class PauseInGame extends TransitionNode
{
	Layer bg;
	float progress;
	GameScene gameScene;
	float freeSpace;
	TxtBtn resume;
	TxtBtn quit;
	TxtBtn moregames;
	public PauseInGame(GameScene gs)
	{
		super("Pause");
		bg = Layers.getBg();
		// Width left after reserving 300 dp, converted to buffer units; each button's X centres it
		// inside this space.
		freeSpace = Engine.getVirtualWidth() - Engine.Screen2BufferX(Engine.dpi(300f));
		gameScene = gs;
		resume = new TxtBtn() {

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
				gameScene.resume();
			}
			
		};
		resume.setText(Engine.getResString(R.string.resume));
		addChild(resume);
		
		quit = new TxtBtn() {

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
				// Ads switched on by onShow are hidden before the scene quits.
				App.hideAds();
				gameScene.quit();
			}
			
		};
		quit.setText(Engine.getResString(R.string.res_quit));
		addChild(quit);
		
		moregames = new TxtBtn() {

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
				Context c = Engine.getActivity();
				Intent i = new Intent(c, MMUSIAMoreGamesActivity.class);
				c.startActivity(i);
			}
			
		};
		moregames.setText(Engine.getResString(R.string.more_games));
		addChild(moregames);
		// When the space is narrower than a button, every background is scaled to the free width,
		// and calibre then shrinks each label font to match.
		if (freeSpace <= resume.getWidth())
		{
			resume.setBgScaleX(freeSpace/resume.getWidth());
			quit.setBgScaleX(freeSpace/quit.getWidth());
			moregames.setBgScaleX(freeSpace/moregames.getWidth());
			moregames.calibre();
			quit.calibre();
			resume.calibre();
		}
		resume.setX((freeSpace - resume.getWidth() )/2f);
		quit.setX((freeSpace - quit.getWidth() )/2f);	
		moregames.setX((freeSpace - moregames.getWidth() )/2f);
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
		// Ads stay visible only while the good-job node exists and is enabled.
		if (gameScene.game.goodJobNode == null || !gameScene.game.goodJobNode.isEnabled())
			App.hideAds();
	}


	@Override
	public void onHide()
	{
		super.onHide();
		gameScene.endResume();
	}

	@Override
	public void transition(float progress)
	{
		this.progress = progress;
	}



	@Override
	public void onRenderProc()
	{
		bg.drawXYWHB(0, 0, bg.getWidth(), bg.getHeight(), progress);
		// Stacks the three buttons with four equal gaps below a tenth-height top offset. For
		// height 800 and buttons 100 high, y0 is 80 and margin is (800-300-80)/4 = 105, giving Y
		// 185, 390 and 595. decY lifts them a full screen at progress 0 and leaves them in place
		// at 1.
		int y0 = Engine.getVirtualHeight()/10;
		int margin = (int)(Engine.getVirtualHeight() - resume.getHeight()*3f - y0);
		margin/=4;
		int decY = (int)(Engine.getVirtualHeight()*(progress - 1));
		resume.setY(y0 + margin + decY);
		quit.setY(y0 + resume.getHeight() + (margin*2) + decY);
		moregames.setY(y0 + (resume.getHeight()*2f) + (margin*3) + decY);
	}

}
