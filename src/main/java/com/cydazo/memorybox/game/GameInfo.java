package com.cydazo.memorybox.game;

import java.util.Map;

public interface GameInfo {

	/**
	 * @return Game state: 0 initial, 1 active, 2 paused, 3 over
	 */
	int getState();

	/**
	 * @return Number of currently uncovered cards
	 */
	int getSubState();

	/**
	 * @return CARD_COUNT = CARD_COUNT_X * CARD_COUNT_Y
	 */
	int getCardCount();

	/**
	 * @return Card index for the given field position
	 */
	int getIndex(int iX, int iY);

	/**
	 * @return X position of the card index
	 */
	int getXElement(int iIndex);

	/**
	 * @return Y position of the card index
	 */
	int getYElement(int iIndex);

	/**
	 * @return Amount of X elements in "game field"
	 */
	int getCardCountX();

	/**
	 * @return Amount of Y elements in "game field"
	 */
	int getCardCountY();

	/**
	 * @return State of the card
	 */
	int getCardState(int iIndex);

	/**
	 * @return Index of pair
	 */
	int getCardPairIndex(int iIndex);

	/**
	 * @return Image index for pair
	 */
	int getCardImageIndex(int iIndex);

	/**
	 * @return Index of the other card of the pair
	 */
	int getCardMatchingIndex(int iIndex);

	/**
	 * @return Index of the first uncovered card
	 */
	int getFirstVisible();

	/**
	 * @return Index of the second uncovered card
	 */
	int getSecondVisible();

	/**
	 * @return Matching missed pair indices
	 */
	CoreGame.CardPair getMissedPair();

	/**
	 * Null until the game is aborted or finished.
	 */
	GameResult getResult();

	/**
	 * CoreGame casts the result to GameResultTimed, so this is valid only after a timed result is
	 * set.
	 */
	int getHighscore();

	int getGameMode();

	/**
	 * @return Available pairs to find
	 */
	int getPairCount();

	/**
	 * @return State of every tile
	 */
	int[] getCardStates();

	/**
	 * @return Pair indices of each tile
	 */
	int[] getCardPairIndices();

	/**
	 * @return Image indices of pairs
	 */
	int[] getCardImageIndices();

	/**
	 * Maps each card index to its pair. Both cards of a pair share one instance.
	 */
	Map<Integer, CoreGame.CardPair> getPairs();

	/**
	 * GameManager stores the listener for the mode here, so other listeners can reach it.
	 */
	void setExtension(Object hExtension);

	Object getExtension();
}
