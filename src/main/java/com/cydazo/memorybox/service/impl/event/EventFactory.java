/*
 * Hands out EventImpl objects through a singleton that is created on first use, and reuses events
 * given back through release. create pops a pooled instance when the stack has one, or allocates a
 * new one, then sets its type, data and delay. release resets an EventImpl and pushes it for later
 * reuse. The static c methods are shorthands that go through getInstance.
 */
package com.cydazo.memorybox.service.impl.event;

import java.util.Stack;

/** Creates events and keeps released ones for reuse.
 */
public final class EventFactory
{
	private static EventFactory m_hInstance;
	private final Stack<EventImpl> m_arrEvents;
	/**
	 * Once 100 events are cached, release drops further ones, so the pool never holds more than
	 * this.
	 */
	private static final int MAX_CACHED_EVENTS  = 100;

	
	private EventFactory()
	{
		m_arrEvents = new Stack<EventImpl>();
	}

	public static EventFactory getInstance()
	{
	 	if (m_hInstance == null)
	 		m_hInstance = new EventFactory();
	 	return m_hInstance;
	}
	
	
	public static Event c(int iType, Object hData, float fDelay)
	{
		return getInstance().create(iType, hData, fDelay);
	}
	
	
	public static Event c(int iType)
	{
		return getInstance().create(iType);
	}
	
	
	public Event create(int iType, Object hData, float fDelay)
	{
		EventImpl hResult;
		 if (m_arrEvents.isEmpty())
			 hResult = new EventImpl();
		 else
			 hResult = m_arrEvents.pop();
		 // All three fields are overwritten, so a pooled object and a new one yield the same
		 // event.
		 return hResult.setType(iType).setData(hData).setDelay(fDelay);
	}
	
	public Event create(int iType)
	{
		return create(iType, null, 0.0f);
	}
	
	public void release(Event hEvent)
	{
		// Events of other classes, such as EventScoreChanged, are not pooled. A released event may
		// be handed out again by create, so the caller must not keep using it.
		if (m_arrEvents.size() < MAX_CACHED_EVENTS && hEvent instanceof EventImpl)
			m_arrEvents.push(((EventImpl)hEvent).reset());
	}
	
}
