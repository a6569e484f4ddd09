package com.cydazo.memorybox.game;

/**
 * Result of a timed game (modes 0 and 2), carrying the time limit and the time left in seconds.
 */
public class GameResultTimed extends GameResult {

	private final float m_fMaxTime;

	private final float m_fTimeLeft;

	public GameResultTimed(int iType, float fMaxTime, float fTimeLeft) {
		super(iType);
		m_fMaxTime = fMaxTime;
		m_fTimeLeft = fTimeLeft;
	}

	public float getMaxTime() {
		return m_fMaxTime;
	}

	/**
	 * @return Seconds left when the game ended, 0 on time out
	 */
	public float getTimeLeft() {
		return m_fTimeLeft;
	}
}
