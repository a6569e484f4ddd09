/*
 * Mutable event that EventFactory creates and reuses, with setters that return this so that a call
 * can be chained. reset puts it back to TYPE_INVALID, null data and zero delay; set copies the
 * three values of another event.
 */
package com.cydazo.memorybox.service.impl.event;

import com.badlogic.gdx.Gdx;

public final class EventImpl implements Event 
{
	private int m_iType;
	private Object m_hData;
	private float m_fDelay;
	
	
	@Override
	public int getType() { return m_iType; }
	
	@Override
	public Object getData() { return m_hData; }
	
	@Override
	public float getDelay() { return m_fDelay; }
	
	
	public EventImpl setType(int iType)	{m_iType = iType; return this;}
	
	public EventImpl setData(Object hData) {	m_hData = hData; return this; }
	
	public EventImpl setDelay(float fDelay)	{	m_fDelay = fDelay; return this; }
	
	public EventImpl reset()
	{
		m_iType = TYPE_INVALID;
		m_hData = null;
		m_fDelay = 0.0f;
		return this;
	}
	
	
	/**
	 * Copies the data reference; the data object itself is shared with the source event.
	 */
	public EventImpl set(Event hEvent)
	{
		m_iType = hEvent.getType();
		m_hData = hEvent.getData();
		m_fDelay = hEvent.getDelay();
		return this;
	}
	
	@Override
	public String toString()
	{
		return "Event {Type "+m_iType+", Data "+m_hData+"}";
	}
	
	@Override
	public void onUpdate()
	{
		// count the remaining delay down to zero
		if (m_fDelay != 0.0f)
		{
			m_fDelay -= Gdx.graphics.getDeltaTime();
			if (m_fDelay < 0.0f)
				m_fDelay = 0.0f;
		}
	}
	
}
