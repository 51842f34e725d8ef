/*
 * Runs a Spider game: reset clears every card, builds the reserve stacks, eight completed-run
 * piles and ten tableau columns from the settings, then deals a fresh game or applies a saved
 * state. onAction turns face-up the top card of each column, moves any finished ace-to-king
 * same-suit run to an empty end pile, and grays cards that are not part of the movable run at a
 * column's top. Touching a reserve stack deals one card onto each column. Started and won games
 * are counted in stats kept per difficulty mode.
 */
package com.jalreto.game.SpiderSolitaire.gameObjects.spider;

import android.os.SystemClock;

import com.furnace.Engine;
import com.furnace.Layer;
import com.furnace.interfaces.ITouchable;
import com.jalreto.game.SpiderSolitaire.GameScene;
import com.jalreto.game.SpiderSolitaire.Layers;
import com.jalreto.game.SpiderSolitaire.Settings;
import com.jalreto.game.SpiderSolitaire.SettingsParam;
import com.jalreto.game.SpiderSolitaire.gameObjects.GoodJobNode;
import com.jalreto.game.SpiderSolitaire.gameObjects.Stats;
import com.jalreto.game.SpiderSolitaire.gameObjects.solitaire.Distribution;
import com.jalreto.game.cardsLib.AutoMover;
import com.jalreto.game.cardsLib.Card;
import com.jalreto.game.cardsLib.Clock;
import com.jalreto.game.cardsLib.Deck;
import com.jalreto.game.cardsLib.DeckLine;
import com.jalreto.game.cardsLib.Famille;
import com.jalreto.game.cardsLib.Game;
import com.jalreto.game.cardsLib.State;

public class SpiderGame extends Game<GoodJobNode, GameScene> implements ITouchable {

    /* Mode de jeu :
     * 0 = 1 famille (Pique), 8 jeux
     * 1 = 2 familles (Pique, Coeur), 4 jeux
     * 2 = 3 familles (Pique et Coeur sur 3 jeux, Trèfle sur 2 jeux)
     * 3 = 4 familles, 2 jeux
     */

    int mode;
    /**
     * Reserve stacks of ten undealt cards each; next_distrib empties them from the last one
     * backwards.
     */
    DeckLine<RulesNoMove>[] pioches;
    /**
     * The ten tableau columns, the only decks accepting player moves and the only ones checked by
     * won.
     */
    public DeckLine<SpiderDeckRule>[] decks;
    /**
     * Eight piles each receiving one completed thirteen-card run; built as DeckLines though typed
     * as Deck.
     */
    Deck<RulesNoMove>[] end;
    /**
     * When false, next_distrib refuses to deal while a column is empty, unless the columns hold
     * fewer than ten cards in total.
     */
    boolean emptyDecks;

    public SpiderGame(GameScene scene) {
        super(scene);
        reset();
    }

    public void emptyDecks(boolean b) {
        emptyDecks = b;
    }

    @Override
    public void reset() {
        System.gc();
        System.runFinalization();
        Deck.cleanDecks();
        // Eight copies are set up because mode 0 draws spades from deck indices 0 to 7.
        Card.setNDecks(8);
        // Clears every card of all eight copies so nothing from a previous game is animating, gray
        // or on screen; any of the caught exceptions aborts reset before the table is built.
        for (int i = 0; i < 8; i++) {
            try {
                for (Famille f : Famille.values()) {
                    for (int num = 1; num <= 13; num++) {
                        Card c = Card.get(num, f, i);
                        c.noAnim(); // Destroy all animations
                        c.addAnim(null);
                        c.isGray = false;
                        c.xy(-1000, -1000);
                    }
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return;
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                return;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return;
            }
        }

        try {
            decks = new DeckLine[10];
            float dx0 = 0;
            float dy0 = Engine.scalef(25);
            float dx = 0;
            float dy = Engine.scalef(20);
            float bdx = 0;
            float bdy = Engine.scalef(10);
            SpiderDeckRule decksRules = new SpiderDeckRule();
            RulesNoMove rulesNo = new RulesNoMove();
            RulesNoMove deckEndRules = rulesNo;
            RulesNoMove piocheRules = rulesNo;

            SettingsParam params = SettingsParam.get();
            super.showTime(params.time);
            super.showMoves(params.moves);
            mode = params.difficulty;
            emptyDecks = params.emptyDecks;
            end = new DeckLine[8];
            for (int i = 0; i < end.length; i++) {
                end[i] = new DeckLine<RulesNoMove>(deckEndRules, 200, 0, 0, 0, 0);
            }

            DeckLine<RulesNoMove> pioche = new DeckLine<RulesNoMove>(piocheRules, 200, 0, 0, 0, 0);
            pioche.setBottom(null);

            // Every mode puts 104 cards in pioche: 8 × 13, 4 × 2 × 13, 3 × 2 × 13 + 2 × 13 clubs,
            // or 2 × 4 × 13; any other difficulty throws a RuntimeException that none of the
            // catches below handle.
            if (mode == 0) {
                for (int i = 0; i < 8; i++) {
                    for (int num = 1; num <= 13; num++) {
                        Card c = Card.get(num, Famille.Pique, i);
                        c.showBack();
                        pioche.add(c);
                    }
                }
            } else if (mode == 1) {
                for (int i = 0; i < 4; i++) {
                    for (int num = 1; num <= 13; num++) {
                        Card c = Card.get(num, Famille.Pique, i);
                        c.showBack();
                        pioche.add(c);
                        c = Card.get(num, Famille.Coeur, i);
                        c.showBack();
                        pioche.add(c);
                    }
                }
            } else if (mode == 2) {
                for (int i = 0; i < 3; i++) {
                    for (int num = 1; num <= 13; num++) {
                        Card c = Card.get(num, Famille.Pique, i);
                        c.showBack();
                        pioche.add(c);
                        c = Card.get(num, Famille.Coeur, i);
                        c.showBack();
                        pioche.add(c);
                        if (i != 2) {
                            c = Card.get(num, Famille.Trefle, i);
                            c.showBack();
                            pioche.add(c);
                        }
                    }
                }
            } else if (mode == 3) {
                for (int i = 0; i < 2; i++) {
                    for (int num = 1; num <= 13; num++) {
                        Card c = Card.get(num, Famille.Pique, i);
                        c.showBack();
                        pioche.add(c);
                        c = Card.get(num, Famille.Coeur, i);
                        c.showBack();
                        pioche.add(c);
                        c = Card.get(num, Famille.Trefle, i);
                        c.showBack();
                        pioche.add(c);
                        c = Card.get(num, Famille.Carreau, i);
                        c.showBack();
                        pioche.add(c);
                    }
                }
            } else {
                throw new RuntimeException();
            }
            pioche.shuffle();

            // pioches
            int freeWidth = Engine.getVirtualWidth() - pioche.firstCard().w() * 10;
            int x0 = freeWidth / 20;
            // (8 × 13 − 24 − 30) / 10 = 5 reserve stacks of ten cards, taking 50 of the 104 and
            // leaving 54 in pioche for Distribution.distribution below.
            pioches = new DeckLine[(end.length * 13 - 24 - 30) / 10];
            for (int i = 0; i < pioches.length; i++) {
                pioches[i] = new DeckLine<RulesNoMove>(piocheRules, 200, 0, 0, 0, 0);
                for (int j = 0; j < 10; j++) {
                    Card c = pioche.pop();
                    if (c != null) {
                        pioches[i].add(c);
                    }
                }
                // Stacks are fanned rightward from the left margin along the bottom edge, each
                // offset by 30% of a card width.
                pioches[i].x = x0 + pioches[0].cards(0).w() * i * .3f;
                pioches[i].y = Engine.getVirtualHeight() - pioches[0].firstCard().h();
                pioches[i].align();
                pioches[i].setBottom(null);
            }

            // Les fins :
            for (int i = 0; i < end.length; i++) {
                // End piles are fanned leftward from the right margin: pile 7 starts x0 plus 1.3
                // card widths from the right edge, pile 0 x0 plus 3.4 widths.
                end[i].x = Engine.getVirtualWidth() - x0 - pioches[0].firstCard().w() * (1 + .3f * (end.length - i));
                end[i].y = Engine.getVirtualHeight() - pioches[0].firstCard().h();
                end[i].align();
                end[i].setBottom(null);
            }

            // Mise en place des decks :
            for (int i = 0; i < 10; i++) {
                decks[i] = new DeckLine<SpiderDeckRule>(decksRules, 200, dx0, dy0, dx, dy);
                decks[i].backDx = bdx;
                decks[i].backDy = bdy;
                // Example: column 0 starts at x0 and column 9 at 19 × x0 + 9 card widths, so its
                // right edge sits x0 from the screen edge.
                decks[i].x = (i * 2 + 1) * x0 + i * pioche.firstCard().w();
                decks[i].y = scene.barre.getHeight();
                // Columns are limited to end above the bottom row of reserve and end piles.
                decks[i].setMaxHeight(end[0].y - decks[i].y);
                addChild(decks[i]);
            }

            oneTap(params.oneTap);

            super.reset();

            int moves = 0;
            long t = 0;

            // A new deal resets time and moves to zero; a restored game keeps its elapsed time and
            // the move count State holds after apply.
            if (stateToLoad == null) {
                Distribution.distribution(this, pioche);
            } else {
                Engine.getTracker().track("RestoreGame/");
                t = stateToLoad.elapsedTime;
                super.stateToLoad.apply(true);
                stateToLoad = null;
                moves = State.moves();
            }
            State.reset(t, moves);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public void onAction() {
        for (int i = 0; i < pioches.length; i++) {
            pioches[i].onAction();
        }
        for (int i = 0; i < end.length; i++) {
            end[i].onAction();
        }
        Clock.t = SystemClock.elapsedRealtime();
        Engine.addTouchListener(this);
        super.onAction();

        // On retourne la dernière carte de chaque deck si elle est face cachée.
        for (DeckLine<SpiderDeckRule> d : decks) {
            Card c = d.lastCard();
            if (c != null && c.isBack()) {
                c.showFront();
            }
        }

        for (DeckLine<SpiderDeckRule> d : decks) {
            int s = d.size();
            // Reads the top 13 cards from the top down, expecting ace, 2, up to king, all face-up
            // and in the suit of the top card; the first mismatch stops the check.
            if (s >= 13) {
                for (int i = 1; i <= 13; i++) {
                    Card c = d.cards(s - i);
                    if (!c.isBack() && c.value == i && c.famille.equals(d.lastCard().famille)) {
                        // At the king the run is complete: it is popped onto the first empty end
                        // pile, and since i leaves that loop past 13 the check loop stops.
                        if (i == 13) {
                            int deckEnd = 0;
                            for (deckEnd = 0; deckEnd < end.length; deckEnd++) {
                                if (end[deckEnd].isEmpty()) {
                                    break;
                                }
                            }
                            for (i = 1; i <= 13; i++) {
                                c = d.pop();
                                end[deckEnd].add(c);
                            }
                            d.align();
                        }
                    } else {
                        break;
                    }
                }
            }
        }

        // On grise les cartes inutilisées :
        for (DeckLine<SpiderDeckRule> d : decks) {
            // Walks each column from the top down: the top card and face-down cards stay ungrayed,
            // and a face-up card stays ungrayed only if the card above it is ungrayed, one value
            // lower and of the same suit; back, 9 of hearts, 8 and 7 of spades grays only the 9.
            int size = d.size();
            if (size != 0) {
                d.lastCard().isGray = false;
                for (int i = size - 2; i >= 0; i--) {
                    Card c = d.cards(i);
                    Card cplus = d.cards(i + 1);
                    if (c.isBack()) {
                        c.isGray = false;
                    } else if (!cplus.isGray && c.value == cplus.value + 1 && c.famille.equals(cplus.famille)) {
                        c.isGray = false;
                    } else {
                        c.isGray = true;
                    }
                }
            }
        }

    }

    @Override
    public void retry() {
        // The gray flags set by onAction are cleared on every card after the base retry.
        super.retry();
        for (Card card : Card.cards) {
            card.isGray = false;
        }
    }

    @Override
    protected boolean won() {
        // A win only needs every tableau column to be empty.
        for (DeckLine<SpiderDeckRule> d : decks) {
            if (!d.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public static Stats stats(int mode) {
        // Stats are keyed by mode, so mode 2 reads "SPIDER_2_".
        return Stats.get("SPIDER_" + mode + "_");
    }

    @Override
    public void registerWon() {
        Stats stats = stats(mode);
        stats.nbr_parties_gagnees++;
        stats.parties_gagnees_time_somme += chrono.time();
        // A stored best time or minimum move count of zero counts as unset and is replaced by this
        // game's value.
        if (stats.best_time == 0 || stats.best_time > chrono.time()) {
            stats.best_time = chrono.time();
        }
        stats.sum_moves += State.moves();
        if (stats.nbr_moves_min == 0 || stats.nbr_moves_min > State.moves()) {
            stats.nbr_moves_min = State.moves();
        }
        stats.save();
    }

    @Override
    public void registerNewGame() {
        Stats stats = stats(mode);
        stats.nbr_parties_commencees++;
        stats.save();
    }

    @Override
    public void removeNewGame() {
        Stats stats = stats(mode);
        // Reverses one count added by registerNewGame.
        stats.nbr_parties_commencees--;
        stats.save();
    }

    public void next_distrib() {
        boolean criteria = false;
        int sum = 0;
        // criteria is true when any column is empty; sum is the number of cards across all
        // columns.
        for (DeckLine<SpiderDeckRule> d : decks) {
            if (d.isEmpty()) {
                criteria = true;
            }
            sum += d.size();
        }
        // Example with emptyDecks off: one empty column with 30 cards on the table blocks the
        // deal, while 9 cards in all lets it through.
        if (!emptyDecks && sum >= decks.length && criteria) {
            return;
        }

        int i0;
        // The last non-empty reserve stack is dealt from, so stacks drawn left to right empty from
        // the right.
        for (i0 = pioches.length - 1; i0 >= 0; i0--) {
            if (!pioches[i0].isEmpty()) {
                break;
            }
        }
        if (i0 != -1) {
            for (DeckLine<SpiderDeckRule> d : decks) {
                // One card per column is taken from that stack through Distribution.popRandCard
                // and shown face-up; a null result is skipped.
                Card c = Distribution.popRandCard(new Deck[]{pioches[i0]});
                if (c != null) {
                    c.showFront();
                    d.add(c);
                }
            }
        }
    }

    @Override
    public boolean onProcessTouchDown(int x, int y) {
        for (int i = 0; i < pioches.length; i++) {
            // A hit on any reserve stack runs next_distrib, records a State step at the current
            // clock time and consumes the touch.
            if (pioches[i].hit(x, y)) {
                next_distrib();
                State.step(chrono.time());
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onProcessTouchMove(int x, int y) {
        return false;
    }

    @Override
    public boolean onProcessTouchUp(int x, int y) {
        return false;
    }

    @Override
    public void debug() {
    }

    @Override
    public void settings() {
        scene.dialog = new Settings(scene);
        scene.dialog.show();
    }

    @Override
    public GoodJobNode mkGoodJob() {
        return new GoodJobNode(this);
    }

    @Override
    public Layer getBg() {
        return Layers.getBg();
    }

    /**
     * Place un autoMover sur les decks
     * 
     * @param b True pour ajouter, false pour enlever
     */
    public void oneTap(boolean b) {
        // One AutoMover instance is shared by all ten columns; passing false clears it from each.
        AutoMover am;
        if (b) {
            am = new SpiderAutoMoverPressedCardToDecks(this.decks, true);
        } else {
            am = null;
        }
        for (int i = 0; i < 10; i++) {
            decks[i].setAutoMover(am);
        }
    }

}
