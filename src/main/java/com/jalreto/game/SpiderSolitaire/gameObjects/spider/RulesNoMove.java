/*
 * Rule set that refuses every push, of one card or of a run, so no card can be dropped onto a deck
 * using it; SpiderGame gives it to the reserve stacks and the completed-run piles.
 */
package com.jalreto.game.SpiderSolitaire.gameObjects.spider;

import com.jalreto.game.cardsLib.Card;
import com.jalreto.game.cardsLib.Deck;
import com.jalreto.game.cardsLib.DeckRules;

public class RulesNoMove extends DeckRules {

    @Override
    public boolean canPush(Deck<?> d, Deck<?> target, Card card) {
        return false;
    }

    @Override
    public boolean canPush(Deck<?> d, Deck<?> target, Card[] cards, int iUpCard) {
        return false;
    }

}
