/*
 * Tableau rules for Spider: a face-up card may go onto an empty column or onto a card one value
 * higher of any suit, while a run may move only if it is face-up, in one suit and descending by
 * one.
 */
package com.jalreto.game.SpiderSolitaire.gameObjects.spider;

import com.jalreto.game.cardsLib.Card;
import com.jalreto.game.cardsLib.Deck;
import com.jalreto.game.cardsLib.DeckRules;

/**
 * Règles gérant l'ajout sur la pile
 */
public class SpiderDeckRule extends DeckRules {

    @Override
    public boolean canPush(Deck<?> d, Deck<?> target, Card c) {
        boolean ret = false;
        if (!c.isBack()) {
            Card bas = target.lastCard();
            if (bas == null) {
                ret = true;
            } else if (bas.value == c.value + 1) {
                ret = true;
            } else {
                ret = false;
            }

        } else {
            ret = false;
        }
        return ret;
    }

    @Override
    public boolean canPush(Deck<?> d, Deck<?> target, Card[] cards, int iUpCard) {
        boolean ret = false;
        // Checks each adjacent pair from iUpCard to the top, and any face-down card or break in
        // suit or value rejects the run; for 9, 8, 7 of spades only the 9 is then tested against
        // the target, so it may land on a 10 of hearts.
        for (int i = iUpCard + 1; i < d.last; i++) {
            Card bas = cards[i - 1];
            Card haut = cards[i];
            if (bas.isBack() || haut.isBack()) {
                return false;
            }
            if (haut.isBack()) {
                return false;
            }

            if (haut.famille.equals(bas.famille) && haut.value == bas.value - 1) {
                ret = true;
            } else {
                return false;
            }
        }

        Card c = cards[iUpCard];
        ret = canPush(d, target, c);
        return ret;
    }

}
