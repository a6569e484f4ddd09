/*
 * Value object built by TimedExtension when a timed game ends and passed to Game.finish(); the
 * caller sets the type code, 0 on a win and 2 on time out.
 */
package com.cydazo.memorybox.game;

/**
 * Result of a timed game (modes 0 and 2), carrying the time left in seconds.
 */
public class GameResultTimed extends GameResult {

	private final float m_fTimeLeft;

	/**
	 * @param fMaxTime Time limit of the game in seconds; only the time left is read back
	 */
	public GameResultTimed(int iType, float fMaxTime, float fTimeLeft) {
		super(iType);
		m_fTimeLeft = fTimeLeft;
	}

	/**
	 * @return Seconds left when the game ended, 0 on time out
	 */
	public float getTimeLeft() {
		return m_fTimeLeft;
	}
}
