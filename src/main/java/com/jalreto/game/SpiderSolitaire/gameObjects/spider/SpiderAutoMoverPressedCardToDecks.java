/*
 * On a tap in a column, finds the card under the touch and asks every other deck whether the run
 * from that card to the top may be pushed there. It then moves the run to the accepting deck with
 * the best score, which favours a long descending run on the target and weighs runs in the tapped
 * card's suit twenty times.
 */
package com.jalreto.game.SpiderSolitaire.gameObjects.spider;

import com.jalreto.game.cardsLib.AutoMoverPressedCardToDecks;
import com.jalreto.game.cardsLib.Card;
import com.jalreto.game.cardsLib.Deck;
import com.jalreto.game.cardsLib.DeckLine;

/**
 * AutoMover déplaçant la carte pressée et celles qui la suivent vers le meilleur deck
 */
public class SpiderAutoMoverPressedCardToDecks extends AutoMoverPressedCardToDecks {

    public SpiderAutoMoverPressedCardToDecks(Deck<?>[] ds, boolean afterAnim) {
        super(ds, afterAnim);
    }

    /**
     * Returns true only when a run was moved; an empty column, forbidden popping, a touch on no
     * card, no accepting target or any exception all give false.
     */
    @Override
    protected boolean process(DeckLine<?> d, int x, int y) {
        // Vide
        if (d.isEmpty()) {
            return false;
        }

        if (!d.rules.canPop()) {
            return false;
        }

        Card b = null;
        int i0 = 0;
        System.out.println("----- " + b);
        try {
            // Scans from the top card down so that, where cards overlap, the topmost card under
            // the touch wins; i0 keeps its index as the start of the run.
            for (int i = d.last - 1; i >= 0; i--) {
                if (d.cards(i).hit(x, y)) {
                    b = d.cards(i);
                    i0 = i;
                    break;
                }
            }
            int max = -1;
            Deck<?> md = null;
            if (b == null) {
                return false;
            }

            for (Deck<?> target : ds) {
                if (target == d) {
                    continue;
                }
                if (target.rules.canPush(d, target, d.cards(), i0)) {
                    // Example: a target ending in 7, 6, 5 of the tapped card's suit scores 3 + 3 *
                    // 20 = 63, while an empty target scores 0, which still beats -1, so it is
                    // picked only if nothing scores higher; ties keep the earlier deck because the
                    // test is strict.
                    int alsame = alasuite(target) + alasuiteSameColor(target, b) * 20;
                    if (alsame > max) {
                        max = alsame;
                        md = target;
                    }
                }
            }

            if (md != null) {
                move(d, md, i0);
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Counts the top cards of d that descend by one, ignoring suit: top cards 8, 7, 6 give 3, one
     * card gives 1, an empty deck 0.
     */
    private int alasuite(Deck<?> d) {
        if (!d.isEmpty()) {
            int ret = 1;
            for (int i = 1; i < d.last; i++) {
                Card bas = d.cards(d.last - i - 1);
                Card haut = d.cards(d.last - i);
                if (haut.value == bas.value - 1) {
                    ret++;
                } else {
                    return ret;
                }
            }
            return ret;
        } else {
            return 0;
        }
    }

    /**
     * Like alasuite, but the run must also stay in b's suit; the count stops at the first break in
     * value or suit.
     */
    private int alasuiteSameColor(Deck<?> d, Card b) {
        if (!d.isEmpty()) {
            int ret = 1;
            for (int i = 1; i < d.last; i++) {
                Card bas = d.cards(d.last - i - 1);
                Card haut = d.cards(d.last - i);
                if (haut.famille != b.famille) {
                    return ret - 1;
                }

                if (haut.value == bas.value - 1 && bas.famille == b.famille) {
                    ret++;
                } else {
                    return ret;
                }
            }
            return ret;
        } else {
            return 0;
        }
    }

    /**
     * Copies cards i0 to the top onto dest in order, then pops src until src.last is back at i0;
     * popping inside the first loop would shrink its own bound.
     */
    protected void move(Deck<?> src, Deck<?> dest, int i0) {
        // Tant qu'il y a des cartes
        for (int i = i0; i < src.last; i++) {
            Card b = src.cards(i);
            dest.add(b);
        }
        while (src.last != i0) {
            src.pop();
        }
    }
}
