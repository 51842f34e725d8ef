/*
 * Deals cards by drawing them at random from one or more source decks. popRandCard picks a random
 * non-empty source and removes a random card from it, moving that deck's popped last card into the
 * gap; it returns null once every source is empty. random and distribution both draw through it.
 * distribution lays a Spider tableau face down, then turns each column's top card face up.
 */
package com.jalreto.game.SpiderSolitaire.gameObjects.solitaire;

import com.jalreto.game.SpiderSolitaire.gameObjects.spider.SpiderGame;
import com.jalreto.game.cardsLib.Card;
import com.jalreto.game.cardsLib.Deck;

import java.util.Random;

public abstract class Distribution {
	/**
	 * num needs at least decks.length entries; column i receives num[i] draws.
	 */
	public static void random(Deck<?>[] asDecks, Deck<?>[] decks, int[] num){
		for (int i=0;i<decks.length;i++){
			for (int j=0;j<num[i];j++){
				Card c = popRandCard(asDecks);
                decks[i].add(c);
			}
		}	
	}
	static	Random rand = new Random();
	public static Card popRandCard(Deck<?>[] asDecks){
		do{
			boolean exit = true;
			for (Deck<?> d : asDecks)
				if (!d.isEmpty())
					exit = false;
			if (exit)
				return null;
			int nDeckRand = rand.nextInt(asDecks.length);
			if (asDecks[nDeckRand].isEmpty())
				continue;
			if (asDecks[nDeckRand].last == 1) {
				return asDecks[nDeckRand].pop();
			}else{
				// With last = 5 the index falls in 0..3; the card there is returned, and the card
				// removed by pop takes its slot.
				int nCardRand = rand.nextInt(asDecks[nDeckRand].last - 1); // between 0 and last-2
				Card ret = asDecks[nDeckRand].cards(nCardRand);
				asDecks[nDeckRand].setCards(nCardRand , asDecks[nDeckRand].pop());
				return ret;
			}
		}while(true);	
	}

    public static void distribution(SpiderGame spiderGame, Deck<?> stock){
        Deck<?>[] pioche = new Deck<?>[] { stock };
        for(int i=0 ; i < spiderGame.decks.length ; ++i){
            // The first four columns take six cards and the rest take five, so ten columns would
            // take 4×6 + 6×5 = 54 cards.
            for(int j=0 ; j < (i < 4 ? 6 : 5) ; ++j){
                Card c = popRandCard(pioche);
                if(c!= null){
                    c.showBack();
                    spiderGame.decks[i].add(c);
                }
            }
        }
        for(int i=0 ; i < spiderGame.decks.length ; ++i){
            Card c = spiderGame.decks[i].lastCard();
            if(c != null)
                c.showFront();
        }
    }
}
