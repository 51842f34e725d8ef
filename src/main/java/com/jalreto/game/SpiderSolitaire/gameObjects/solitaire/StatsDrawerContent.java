/*
 * Lays out a grid of statistics for four game modes, read through SpiderGame.stats(0..3), as icon
 * layers and text items. Everything is placed once in the constructor and drawn by onRenderProc.
 * Slots 0–3 hold the mode icons across the top and slots 4–10 hold the seven row labels in the
 * left column. Mode i's values go in slots i*7+11 to i*7+17, in the same row order as the labels.
 * The control's height grows to the lowest text bottom, so a scrolling parent can size it.
 */
package com.jalreto.game.SpiderSolitaire.gameObjects.solitaire;

import com.furnace.Engine;
import com.furnace.Layer;
import com.jalreto.game.SpiderSolitaire.Layers;
import com.jalreto.game.SpiderSolitaire.R;
import com.jalreto.game.SpiderSolitaire.gameObjects.Stats;
import com.jalreto.game.SpiderSolitaire.gameObjects.spider.SpiderGame;
import com.jalreto.game.SpiderSolitaire.textStyles.StatsStyle;
import com.jalreto.game.cardsLib.Chrono;
import com.jalreto.game.lib.EControl;
import com.jalreto.game.lib.LayersUtils;
import com.jalreto.game.lib.textSharing.FactoryText;
import com.jalreto.game.lib.textSharing.TextContent;

public class StatsDrawerContent extends EControl {

	static FactoryText statsFactory = new FactoryText(new StatsStyle());
	TextContent[] txts;
	Layer[] layer;
	float[] xtxts;
	float[] ytxts;
    int width;

	public StatsDrawerContent() {
        width = Engine.getVirtualWidth();
		Stats stats[] = { SpiderGame.stats(0), SpiderGame.stats(1), SpiderGame.stats(2),
				SpiderGame.stats(3), };
		// (1 + 4 + 1) * 7 gives 42 slots, and the highest one used is 3*7 + 17 = 38. Unused slots
		// stay null and are skipped when drawing.
		txts = new TextContent[(1 + stats.length + 1) * 7];
		layer = new Layer[(1 + stats.length + 1) * 7];
		xtxts = new float[txts.length];
		ytxts = new float[txts.length];

		int y0 = 0;
		int marginY = Engine.scalei(30); 
        float dim = 0.65f;
        // Each icon is scaled to (int)(150*0.65) × (int)(105*0.65) = 97 × 68.
        layer[0] = LayersUtils.dimLayer(Layers.getOne().getK(),(int)(150 * dim), (int)(105 * dim));
        layer[1] = LayersUtils.dimLayer(Layers.getTwo().getK(),(int)(150 * dim), (int)(105 * dim));
        layer[2] = LayersUtils.dimLayer(Layers.getThree().getK(),(int)(150 * dim), (int)(105 * dim));
        layer[3] = LayersUtils.dimLayer(Layers.getFour().getK(),(int)(150 * dim), (int)(105 * dim));
        // Mode columns are centred at 3/7 to 6/7 of the width, which leaves the left part for
        // labels; width * 3/7 is computed in integer arithmetic.
        xtxts[0] = width * 3/7 - layer[0].getWidth() / 2;
        xtxts[1] = width * 4/7 - layer[1].getWidth() / 2;
        xtxts[2] = width * 5/7 - layer[0].getWidth() / 2;
        xtxts[3] = width * 6/7 - layer[1].getWidth() / 2;
        // Icons are centred vertically on y0 + marginY, one row above the first data row.
        ytxts[0] = y0 + marginY - layer[1].getHeight() / 2;
        ytxts[1] = y0 + marginY - layer[1].getHeight() / 2;
        ytxts[2] = y0 + marginY - layer[1].getHeight() / 2;
        ytxts[3] = y0 + marginY - layer[1].getHeight() / 2;
		txts[4] = statsFactory.make(Engine.getResString(R.string.nbr_won));
		txts[5] = statsFactory.make(Engine.getResString(R.string.nbr_lost));
		txts[6] = statsFactory.make(Engine.getResString(R.string.percent));
        txts[7] = statsFactory.make(Engine.getResString(R.string.best_time));
		txts[8] = statsFactory.make(Engine.getResString(R.string.avg_time));
		txts[9] = statsFactory.make(Engine.getResString(R.string.min_moves));
		txts[10] = statsFactory.make(Engine.getResString(R.string.avg_moves));
        xtxts[4] = width * 1/6 - txts[4].getWidth() / 2.f;
		xtxts[5] = width * 1/6 - txts[5].getWidth() / 2.f;
		xtxts[6] = width * 1/6 - txts[6].getWidth() / 2.f;
		xtxts[7] = width * 1/6 - txts[7].getWidth() / 2.f;
		xtxts[8] = width * 1/6 - txts[8].getWidth() / 2.f;
		xtxts[9] = width * 1/6 - txts[9].getWidth() / 2.f;
		xtxts[10] = width * 1/6 - txts[10].getWidth() / 2.f;
		// Labels go on rows 2 to 8, that is y = 2*marginY through 8*marginY.
		for (int i = 2; i <= 8; i++) {
			ytxts[i + 2] = marginY * i + y0;
		}
		for (int i = 0; i < stats.length; i++) {
			Stats modeStats = stats[i];
			if (modeStats.nbr_parties_gagnees != 0) {
				txts[i * 7 + 12 + 2] = statsFactory.make(Chrono.format(modeStats.best_time));
			}
			txts[i * 7 + 9 + 2] = statsFactory.make("" + modeStats.nbr_parties_gagnees);
			// Games lost are shown as games started minus games won.
			txts[i * 7 + 10 + 2] = statsFactory.make("" + (modeStats.nbr_parties_commencees - modeStats.nbr_parties_gagnees));
			// The win rate uses integer division and is skipped when no game was started; 3 won
			// out of 7 started gives 300 / 7 = 42 %.
			if (modeStats.nbr_parties_commencees != 0)
				txts[i * 7 + 11 + 2] = statsFactory.make("" + (modeStats.nbr_parties_gagnees * 100 / modeStats.nbr_parties_commencees), "%");
			// The averages and the minimum are shown only after at least one win, which also keeps
			// both divisions from dividing by zero.
			if (modeStats.nbr_parties_gagnees != 0) {
				txts[i * 7 + 13 + 2] = statsFactory.make(Chrono.format(modeStats.parties_gagnees_time_somme / modeStats.nbr_parties_gagnees));
				txts[i * 7 + 14 + 2] = statsFactory.make("" + modeStats.nbr_moves_min);
				txts[i * 7 + 15 + 2] = statsFactory.make("" + modeStats.sum_moves / modeStats.nbr_parties_gagnees);
			}
			// j runs from 9 to 15, so slot i*7+2+j covers i*7+11 to i*7+17, and y = (j−7)*marginY
			// places these values on rows 2 to 8 beside their labels.
			for (int j = 1 + 8; j <= 7 + 8; j++) {
				if (txts[i * 7 + 2 + j] != null) {
                    xtxts[i * 7 + 2 + j] = width * (i + 3)/7 - txts[i * 7 + 2 + j].getWidth() / 2.f;
					ytxts[i * 7 + 2 + j] = (j - 7) * marginY + y0;
				}
			}
        }

        // Only text bottoms set the height; the icon layers are not counted.
        for(int i=0 ; i < xtxts.length; i++)
            if(txts[i] != null)
                setHeight(Math.max(getHeight(),ytxts[i]+txts[i].getHeight()));
    }

	@Override
	public void onRenderProc() {
        for (int i = 0; i < txts.length; i++) {
            if (layer[i] != null){
                    layer[i].drawXY((int)xtxts[i], (int)ytxts[i]);
            }
            if (txts[i] != null){
				txts[i].drawXY((int)xtxts[i], (int)ytxts[i]);
            }
		}
	}
}
