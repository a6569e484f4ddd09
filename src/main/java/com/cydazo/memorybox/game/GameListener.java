/*
 * Callbacks the game's broadcaster fires for lifecycle changes, card flips, pair hits and misses,
 * update requests and running out of playable cards.
 */
package com.cydazo.memorybox.game;

public interface GameListener {

	/**
	 * Game started
	 */
	void onGameStarted();

	void onGamePaused();

	void onGameResumed();

	void onCardUncovered(int iCard);

	void onCardCovered(int iCard);

	void onPairFound(CoreGame.CardPair hPair, int iSecondCard);

	void onPairMissed(CoreGame.CardPair hPair);

	void onGameFinished();

	void onUpdate();

	void onGameAborted();

	/**
	 * No cards left to press
	 */
	void onNoCardsLeft();
}
