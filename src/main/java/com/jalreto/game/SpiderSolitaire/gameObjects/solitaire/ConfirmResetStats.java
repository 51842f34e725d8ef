/*
 * Confirmation overlay shown over the stats drawer before stored statistics are wiped. It builds
 * two small text buttons, reset and cancel, centres them vertically, and centres them horizontally
 * within a left-hand band. It slides in horizontally as its transition runs. Reset hides the
 * overlay and then asks the owning StatsDrawer to reset and reload, while cancel only hides it.
 * When hiding finishes, onHide clears the drawer's dialog reference, so the drawer again handles
 * its own rendering, actions and hide requests.
 */
package com.jalreto.game.SpiderSolitaire.gameObjects.solitaire;

import com.furnace.Engine;
import com.furnace.Layer;
import com.jalreto.game.SpiderSolitaire.App;
import com.jalreto.game.SpiderSolitaire.Layers;
import com.jalreto.game.SpiderSolitaire.R;
import com.jalreto.game.SpiderSolitaire.TxtBtn;
import com.jalreto.game.lib.EControl;
import com.jalreto.game.lib.transition.TransitionNode;

public class ConfirmResetStats extends TransitionNode {

    /**
     * Static, so each new dialog replaces the buttons held by the previous one.
     */
    static TxtBtn reset;
    static TxtBtn back;
    /**
     * Horizontal room left after a 300 dp band, converted to buffer units, is taken from the
     * virtual width; both buttons are centred inside it.
     */
    float freeSpace = Engine.getVirtualWidth() - Engine.Screen2BufferX(Engine.dpi(300f));
    float progress;
    Layer background;
    StatsDrawer statsDrawer;

    public ConfirmResetStats(StatsDrawer statsDrawer) {
        super("ConfirmResetStats");
        try {
            this.background = Layers.getBg();
            System.gc();
            this.statsDrawer = statsDrawer;

            reset = new TxtBtn() {
                @Override
                protected Layer getBgBtnOn() {
                    return Layers.getBtnSmallOn();
                }

                @Override
                protected Layer getBgBtnOff() {
                    return Layers.getBtnSmallOff();
                }

                // Hides the dialog first, then resets the stats. resetStats reloads the owning
                // drawer.
                @Override
                public void onTouchUp(int x, int y) {
                    super.onTouchUp(x, y);
                    App.hideAds();
                    ConfirmResetStats.this.hide();
                    ConfirmResetStats.this.statsDrawer.resetStats();
                }
            };
            reset.setText(Engine.getResString(R.string.reset));

            back = new TxtBtn() {
                @Override
                protected Layer getBgBtnOn() {
                    return Layers.getBtnSmallOn();
                }

                @Override
                protected Layer getBgBtnOff() {
                    return Layers.getBtnSmallOff();
                }

                @Override
                public void onTouchUp(int x, int y) {
                    super.onTouchUp(x, y);
                    ConfirmResetStats.this.hide();
                }
            };
            back.setText(Engine.getResString(R.string.cancel));

            EControl.valign(0.5f, 0, Engine.getVirtualHeight(), reset, back);

            // When the room is no wider than the cancel button, both backgrounds are squeezed
            // horizontally. For example, 200 units of room and a 250-wide button give a scale of
            // 0.8. calibre is then called on each button after the scale change.
            if (freeSpace <= back.getWidth()) {
                back.setBgScaleX(freeSpace / back.getWidth());
                reset.setBgScaleX(freeSpace / reset.getWidth());
                back.calibre();
                reset.calibre();
            }
            back.setX((freeSpace - back.getWidth()) / 2);
            reset.setX((freeSpace - reset.getWidth()) / 2);

            addChild(back);
            addChild(reset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        statsDrawer.dialog = null;
    }

    @Override
    public void hide() {
        super.hide();
        App.hideAds();
    }

    @Override
    public void show() {
        super.show();
        App.showAds();
    }

    @Override
    public void transition(float progress) {
        this.progress = progress;
        // At progress 0 the overlay sits one full virtual width to the left, off screen; at
        // progress 1 it sits at x = 0.
        setX((progress - 1) * Engine.getVirtualWidth());
    }

    @Override
    public void onRender() {
        background.drawXYWHB(0, 0, background.getWidth(), background.getHeight(), progress);
        super.onRender();
    }

}
