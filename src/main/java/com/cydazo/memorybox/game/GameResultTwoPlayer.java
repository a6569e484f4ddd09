/*
 * Immutable value built by TwoPlayerExtension.onNoCardsLeft and passed to Game.finish(); the
 * winner index only has meaning for type 0.
 */
package com.cydazo.memorybox.game;

/**
 * Result of a hotseat game (mode 1): type 0 with the winner, or type 1 for a tie.
 */
public class GameResultTwoPlayer extends GameResult {

	private final int m_iWinnerIndex;

	public GameResultTwoPlayer(int iType, int iWinnerIndex) {
		super(iType);
		m_iWinnerIndex = iWinnerIndex;
	}

	/**
	 * @return Winning player, 0 or 1; -1 on a tie
	 */
	public int getWinnerIndex() {
		return m_iWinnerIndex;
	}
}
