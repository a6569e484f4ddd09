package com.cydazo.memorybox.game;

/**
 * Commands that drive a game. CoreGame ignores pause, resume, abort, finish and press in states
 * that do not allow them, but start throws.
 */
public interface GameControl {

	/**
	 * Add another listener to the game
	 */
	void addListener(GameListener hListener);

	/**
	 * Remove a listener from the game
	 */
	void removeListener(GameListener hListener);

	/**
	 * Notify all listeners about an update
	 */
	void update();

	/**
	 * Start the game
	 */
	void start();

	/**
	 * Pause the game
	 */
	void pause();

	/**
	 * Resume the game
	 */
	void resume();

	/**
	 * Abort the game
	 */
	void abort();

	/**
	 * Let the game finish with the given result
	 */
	void finish(GameResult hResult);

	/**
	 * Click a card
	 */
	void press(int iCard);

	/**
	 * @return Index of the other card of the pair
	 */
	int getCardMatchingIndex(int iIndex);
}
