package com.cydazo.memorybox.game;

/**
 * Any mode can extend this object to enable more result values
 */
public class GameResult {
	/**
	 * GameManager reads 0 as victory and 1 or 2 as defeat. CoreGame sets 3 on abort.
	 */
	private final int m_iType;

	public GameResult(int iType) {
		m_iType = iType;
	}

	public int getType() {
		return m_iType;
	}
}
