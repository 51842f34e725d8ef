/*
 * Settings dialog holding a scrollable list of five checkboxes (sound, time, moves, empty slots,
 * one tap) followed by difficulty, background and card-bottom selectors. It is opened either from
 * the home screen or from a game. From a game it pauses the chrono on construction, applies
 * checkbox changes to the running game, and on hide resumes the chrono and releases the scene's
 * reference. Sound goes to the engine, and the other checkboxes are saved at once through the
 * SettingsParam singleton. transition slides everything in from the right, and onRenderProc draws
 * the title and a scroll bar whose cursor follows the list.
 */
package com.jalreto.game.SpiderSolitaire;

import com.furnace.Engine;
import com.furnace.Layer;
import com.furnace.Text;
import com.furnace.ui.Control;
import com.jalreto.game.SpiderSolitaire.Params.BgParams;
import com.jalreto.game.SpiderSolitaire.Params.CardsBottomParams;
import com.jalreto.game.SpiderSolitaire.Params.CheckBoxCallBack;
import com.jalreto.game.SpiderSolitaire.Params.CheckBoxLegended;
import com.jalreto.game.SpiderSolitaire.Params.ControlText;
import com.jalreto.game.SpiderSolitaire.Params.DifficultySelector;
import com.jalreto.game.SpiderSolitaire.gameObjects.spider.SpiderGame;
import com.jalreto.game.SpiderSolitaire.textStyles.StyleTitleDialog;
import com.jalreto.game.cardsLib.Game;
import com.jalreto.game.lib.CheckBox;
import com.jalreto.game.lib.List;
import com.jalreto.game.lib.transition.TransitionNode;

public class Settings extends TransitionNode 
{
	Layer bgDialog, barre, cursor;
	List<Control> lst;
	GameScene scene;
	Home home;
	int bgw, bgh, lstX0, lstY0, hlst, txtY;
	Text text;
	int screenWidth;
	int screenHeight;
	float decX;
	float progress;
	public Settings(Home h)
	{
		super("Settings");
		home = h;
		init();
	}
	public Settings(GameScene scene)
	{
		super("Settings");
		this.scene = scene;
		init();
		Engine.getTracker().track("Settings/");
		
		Game.chrono.pause(); // on stop le chrono
	}
	public void init()
	{
		barre = Layers.getBarre();
		cursor = Layers.getCurseur();
		screenWidth = Engine.getVirtualWidth();
	    screenHeight = Engine.getVirtualHeight();
	    
		bgDialog = Layers.getBg();
		
		text = Text.create(Engine.getResString(R.string.settings));
		// The title sits 1.5 title heights below the top of the vertically centred background.
		txtY = (int)(((screenHeight - bgDialog.getHeight())/2) + (text.getHeight()*1.5));
		text.setStyle(new StyleTitleDialog());

		
		int margin = Engine.scalei(10);
		int wlst = bgDialog.getWidth() - (margin*2);
		CheckBoxCallBack onClickSound = new CheckBoxCallBack() {

			@Override
			public void onChange(CheckBox c)
			{
				Engine.setSFXEnabled(c.active);
			}
		};
		
		CheckBoxCallBack onClickTime = new CheckBoxCallBack() {

			@Override
			public void onChange(CheckBox c)
			{
				// Each callback edits the shared settings object and saves every field. It changes
				// the live game only when a scene exists; scene is null when the dialog comes from
				// Home.
				SettingsParam sp = SettingsParam.get();
				sp.time = c.active;
				sp.save();
				if (scene != null)
					scene.game.showTime(c.active);
			}
		};
		
		CheckBoxCallBack onClickMoves = new CheckBoxCallBack() {

			@Override
			public void onChange(CheckBox c)
			{
				SettingsParam sp = SettingsParam.get();
				sp.moves = c.active;
				sp.save();
				if (scene != null)
					scene.game.showMoves(c.active);
			}
		};
		
		CheckBoxCallBack onClickEmptySlots = new CheckBoxCallBack() {

			@Override
			public void onChange(CheckBox c)
			{
				SettingsParam sp = SettingsParam.get();
				sp.emptyDecks = c.active;
				sp.save();
				if (scene != null)
					((SpiderGame)scene.game).emptyDecks(c.active);
			}
		};
		
		
		CheckBoxCallBack oneTapCallback = new CheckBoxCallBack() {

			@Override
			public void onChange(CheckBox c)
			{
				SettingsParam sp = SettingsParam.get();
				sp.oneTap = c.active;
				sp.save();
				if (scene != null)
					((SpiderGame)scene.game).oneTap(c.active);
			}
		};
		
		SettingsParam sp = SettingsParam.get();
		Control[] params;
		int i = 0;
		int decDes = 0;
		CheckBoxLegended sound;
		CheckBoxLegended time;
		CheckBoxLegended moves;
		CheckBoxLegended empty_slots;
		CheckBoxLegended oneTap;
		// Decorations cycle modulo 4: decDes runs 0 to 7 over the eight labelled rows, giving
		// indices 0,1,2,3,0,1,2,3.
		Layer[] decos = new Layer[]{Layers.getDecoPic(),Layers.getDecoCoeur(),Layers.getDecoTrefle(),Layers.getDecoCarreau()};
		
		// Exactly 11 controls are filled: five checkboxes, then three title and selector pairs.
		// The array size must change with them.
		params = new Control[11];
		sound = new CheckBoxLegended(decos[decDes++%decos.length],R.string.sound,wlst, onClickSound);
		params[i++] = sound;
		// Each box starts from stored state: sound from the engine, the others from SettingsParam.
		if (Engine.isSFXEnabled())
			sound.box.active();
		
		time = new CheckBoxLegended(decos[decDes++%decos.length],R.string.set_time,wlst, onClickTime);
		params[i++] = time;
		if (sp.time)
			time.box.active();
		
		
		moves = new CheckBoxLegended(decos[decDes++%decos.length],R.string.set_moves,wlst, onClickMoves);
		params[i++] = moves;
		if (sp.moves)
			moves.box.active();
		
		
		empty_slots = new CheckBoxLegended(decos[decDes++%decos.length],R.string.empty_slots,wlst, onClickEmptySlots);
		params[i++] = empty_slots;
		if (sp.emptyDecks)
			empty_slots.box.active();
		
		oneTap = new CheckBoxLegended(decos[decDes++%decos.length],R.string.one_tap,wlst, oneTapCallback);
		params[i++] = oneTap;
		if (sp.oneTap)
			oneTap.box.active();
		
		// bgParams is built before its neighbours because its margin is reused by the difficulty
		// and card-bottom selectors.
		BgParams bgParams = new BgParams(wlst,this);
		params[i++] = new ControlText(decos[decDes++%decos.length],R.string.difficulty);
		// Without a scene the selector receives null as its game.
		params[i++] = new DifficultySelector(scene==null?null:(SpiderGame)scene.game , bgParams.margin);
		params[i++] = new ControlText(decos[decDes++%decos.length],R.string.chose_bg);
		params[i++] = bgParams;
		params[i++] = new ControlText(decos[decDes++%decos.length],R.string.chose_cards_bottom);
		params[i++] = new CardsBottomParams(wlst,bgParams.margin);
		
		
		
		
		lstX0 = (screenWidth - bgDialog.getWidth())/2 + margin;
		lstY0 = (int)(txtY + text.getHeight());
		// The list fills the background height left under the title, measured from txtY.
		hlst = (int) (bgDialog.getHeight() - text.getHeight() - txtY);
		lst = new List<Control>(params, lstX0, lstY0, wlst, hlst);
		addChild(lst);
	}

	@Override
	public void transition(float prog)
	{
		// decX is the full screen width at progress 0 and zero at 1, so the list slides in from
		// the right. The title and scroll bar reuse the same offset.
		decX = screenWidth*(1-prog);
		progress = prog;
		lst.setX(lstX0 + decX);
	}

	@Override
	public void onRender()
	{
		// The background is drawn before super.onRender so the child list appears over it.
		bgDialog.drawXYWHB(0, 0, bgDialog.getWidth(),bgDialog.getHeight(), progress);
		super.onRender();
	}

	@Override
	public void onRenderProc()
	{
		text.drawXY((int)(decX + (screenWidth - text.getWidth())/2f), txtY);
		// The scroll bar sits at the right edge of the dialog, inset by one cursor width.
		int xBarre = (int) (decX + (screenWidth + bgDialog.getWidth())/2) - cursor.getWidth();
		
		barre.drawXYWH(xBarre, lstY0, barre.getWidth(), hlst);
		// Cursor Y maps the list percent onto the free track. For percent 0.5, a list 600 high and
		// a cursor 40 high, it sits 280 below lstY0.
		cursor.drawXY((barre.getWidth()-cursor.getWidth())/2+xBarre, (int)(lstY0 + (lst.percent()*(lst.getHeight()-cursor.getHeight()))));
	}
	
	
	@Override
	public void onHide()
	{
		super.onHide();
		//On libère le pointeur
		if (home != null)
			home.removeDialogRef();
		//On dit a la scene que l'on est parti et donc elle libère son pointeur tout comme le chrono
		if (scene != null)
		{
			scene.barre.right();
			scene.removeDialogRef();
			Game.chrono.continue_(); // Pour relancer le chrono
		}
	}
}
