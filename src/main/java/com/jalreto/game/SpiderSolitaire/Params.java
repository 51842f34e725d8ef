/*
 * Holds the row types of the settings list. A row's touch-up either toggles a CheckBox and reports
 * it to a callback, or maps the tap's x to one picture of a Choices row. A choice subclass reads
 * the current index from SettingsParam, writes and saves the new one, then refreshes what depends
 * on it, such as a layer or the deal.
 */
package com.jalreto.game.SpiderSolitaire;

import com.furnace.Engine;
import com.furnace.Layer;
import com.furnace.Text;
import com.furnace.ui.Control;
import com.jalreto.game.SpiderSolitaire.gameObjects.spider.SpiderGame;
import com.jalreto.game.cardsLib.Card;
import com.jalreto.game.lib.CheckBox;
import com.jalreto.game.lib.LayersUtils;

/**
 * The rows of the settings list.
 */
public class Params
{
	public interface CheckBoxCallBack
	{
		void onChange(CheckBox c);
	}

	/** A decoration and a caption. */
	public static class ControlText extends Control
	{
		Layer deco;
		Text caption;

		public ControlText(Layer deco, int resId)
		{
			this.deco = deco;
			caption = Text.createFromRes(resId);
			// Every row is 48 high.
			height = 48;
		}

		@Override
		public void onRenderProc()
		{
			deco.drawXY(0, (int) (height - deco.getHeight()) / 2);
			caption.drawXY(deco.getWidth() + 10, (int) (height - caption.getHeight()) / 2);
		}
	}

	/** A caption with a check box at the right; a tap on the row toggles the box and calls back. */
	public static class CheckBoxLegended extends ControlText
	{
		public CheckBox box = new CheckBox();
		CheckBoxCallBack callback;

		public CheckBoxLegended(Layer deco, int resId, int width, CheckBoxCallBack callback)
		{
			super(deco, resId);
			this.width = width;
			this.callback = callback;
			// Placed 20 in from the right edge and centred in the row's height.
			box.setX(width - box.getWidth() - 20);
			box.setY((height - box.getHeight()) / 2);
		}

		@Override
		public void onTouchUp(int x, int y)
		{
			// The box is flipped first, so the callback reads the new state from it.
			box.active = !box.active;
			callback.onChange(box);
		}

		@Override
		public void onRenderProc()
		{
			super.onRenderProc();
			box.onRender();
		}
	}

	/** A row of pictures, margin apart, of which a tap chooses one; the chosen one shows whole. */
	abstract static class Choices extends Control
	{
		Layer[] items;
		public int margin;

		Choices(Layer[] items, int margin)
		{
			this.items = items;
			this.margin = margin;
			// Sized from the first picture, so all pictures must share its size: 3 pictures 150
			// wide with margin 20 make 3 x 170 + 20 = 530.
			height = items[0].getHeight() + margin;
			width = (items[0].getWidth() + margin) * items.length + margin;
		}

		/** The pictures name0.png, name1.png... at w x h. */
		static Layer[] row(String name, int n, int w, int h)
		{
			Layer[] l = new Layer[n];
			for (int i = 0; i < n; i++)
				l[i] = LayersUtils.dimLayer(name + i + ".png", w, h);
			return l;
		}

		abstract int chosen();

		abstract void choose(int i);

		@Override
		public void onTouchUp(int x, int y)
		{
			// Picture i spans margin + i*step to that plus its width. With 150 and margin 20, x =
			// 200 gives i = 1 and lands 10 into it, so it is chosen; x = 180 gives i = 0 but lands
			// 160 in, in the gap, so nothing happens; x below margin or past the last picture is
			// refused.
			int step = items[0].getWidth() + margin, i = (x - margin) / step;
			if (x >= margin && x - margin - i * step < items[0].getWidth() && i < items.length)
				choose(i);
		}

		@Override
		public void onRenderProc()
		{
			// Drawn half a margin down, the chosen picture at 1 and the others at .4.
			for (int i = 0; i < items.length; i++)
				items[i].drawXYWHB(margin + i * (items[i].getWidth() + margin), margin / 2, items[i].getWidth(),
						items[i].getHeight(), i == chosen() ? 1 : .4f);
		}
	}

	/** The backgrounds; the chosen one shows at once. */
	public static class BgParams extends Choices
	{
		static final int MARGIN = Engine.scalei(20);
		Settings settings;

		public BgParams(int width, Settings settings)
		{
			// Thumbnails share the width less four margins by three and keep the 800 x 480 shape:
			// width 680 with MARGIN 20 gives 200 x 120.
			super(row("bg", Layers.BGS, (width - MARGIN * (Layers.BGS + 1)) / Layers.BGS,
					(width - MARGIN * (Layers.BGS + 1)) / Layers.BGS * 480 / 800), MARGIN);
			this.settings = settings;
		}

		@Override
		int chosen()
		{
			return SettingsParam.get().bg;
		}

		@Override
		void choose(int i)
		{
			SettingsParam sp = SettingsParam.get();
			sp.bg = i;
			sp.save();
			// Swaps the Settings dialog's background for the new one.
			settings.bgDialog = Layers.getBg();
		}
	}

	/** The 1, 2, 3 and 4 suit modes; with a game, a new deal in the chosen mode. */
	public static class DifficultySelector extends Choices
	{
		SpiderGame game;

		public DifficultySelector(SpiderGame game, int margin)
		{
			super(new Layer[] { Layers.getOne(), Layers.getTwo(), Layers.getThree(), Layers.getFour() }, margin);
			this.game = game;
		}

		@Override
		int chosen()
		{
			return SettingsParam.get().difficulty;
		}

		@Override
		void choose(int i)
		{
			// The left deal is taken back in its own mode.
			if (game != null)
				game.leave();
			SettingsParam sp = SettingsParam.get();
			sp.difficulty = i;
			sp.save();
			if (game != null)
				game.reset();
		}
	}

	/** The card backs; the cards show the chosen one at once. */
	public static class CardsBottomParams extends Choices
	{
		public CardsBottomParams(int width, int margin)
		{
			super(row("back", Layers.BACKS, Card.W, Card.H), margin);
		}

		@Override
		int chosen()
		{
			return SettingsParam.get().cardsBottom;
		}

		@Override
		void choose(int i)
		{
			SettingsParam sp = SettingsParam.get();
			sp.cardsBottom = i;
			sp.save();
			// Cards read this static back, so every card shows the new back without a redeal.
			Card.back = Layers.getCardsBottom();
		}
	}
}
