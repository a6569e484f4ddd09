/*
 * Event whose type is always TYPE_GAME_PLAYER_SCORE_CHANGED; it carries the player index, score
 * and second-hit index in typed fields rather than as data. getData returns null, the delay is
 * always zero and onUpdate does nothing. It is not an EventImpl, so EventFactory.release does not
 * pool it.
 */
package com.cydazo.memorybox.service.impl.event;

public final class EventScoreChanged implements Event
{
	private int m_iScore;
	private int m_iSecondHitIndex;
	private int m_iPlayerIndex;

	public EventScoreChanged()
	{
		
	}
	
	/**
	 * Returns this, so the event can be filled and sent in one expression.
	 */
	public Event set(int iPlayerIndex, int iScore, int iSecondHitIndex)
	{
		m_iPlayerIndex = iPlayerIndex;
		m_iScore = iScore;
		m_iSecondHitIndex = iSecondHitIndex;
		return this;
	}


	@Override
	public int getType()
	{
		return TYPE_GAME_PLAYER_SCORE_CHANGED;
	}

	public int getPlayerIndex()
	{
		return m_iPlayerIndex;
	}
	
	public int getScore()
	{
		return m_iScore;
	}

	public int getSecondHitIndex()
	{
		return m_iSecondHitIndex;
	}

	@Override
	public Object getData()
	{
		return null;
	}


	@Override
	public void onUpdate()
	{
	}

	@Override
	public String toString()
	{
		// The second-hit index is left out of this text.
		return "Event {Type "+getType()+", Data "+m_iPlayerIndex+","+m_iScore+"}";
	}

	@Override
	public float getDelay() {
		return 0.0f;
	}
	
	


}
