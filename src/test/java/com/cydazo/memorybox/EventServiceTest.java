/*
 * Sends events with ids the app does not use through the running app's event service. Each
 * delivery is recorded as name, type and data. Delivery happens as frames run, so every check
 * follows a run of the clock. The tests cover delays, once-only delivery, duplicate and removed
 * listeners, and events sent during dispatch.
 */
package com.cydazo.memorybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The event queue of the running app (EventServiceImpl): delays, listeners added and removed. */
public class EventServiceTest extends GameTestCase
{
	/** Event ids the app does not use. */
	private static final int FIRST = 990, SECOND = 991;

	private EventService m_hEvents;
	private final List<String> m_arrReceived = new ArrayList<String>();

	@Before
	public void startApp()
	{
		launchToMenu();
		// Looked up after launch, once the app has registered the service.
		m_hEvents = (EventService) ServiceLocator.l(Service.TYPE_EVENT);
	}

	@Test
	public void aDelayedEventArrivesAfterItsDelayAndOnlyOnce()
	{
		final EventService.EventListener hListener = listener("L");
		m_hEvents.addListener(FIRST, hListener);
		m_hEvents.addListener(SECOND, hListener);

		m_hEvents.send(EventFactory.c(FIRST, "late", 0.5f));
		m_hEvents.send(EventFactory.c(SECOND, "now", 0f));
		// After 300 ms only the undelayed event has come. The 0.5 s one arrives by 700 ms and is
		// not repeated by 1200 ms.
		run(300);
		assertEquals(List.of("L:991:now"), m_arrReceived);

		run(400);
		assertEquals(List.of("L:991:now", "L:990:late"), m_arrReceived);

		run(500);
		assertEquals(2, m_arrReceived.size());
	}

	@Test
	public void listenersGetEventsOnlyWhileAddedAndOnceEach()
	{
		final EventService.EventListener hFirst = listener("A");
		final EventService.EventListener hSecond = listener("B");
		m_hEvents.addListener(FIRST, hFirst);
		// Adding the same listener twice still delivers each event to it once, and listeners
		// receive events in the order they were added.
		m_hEvents.addListener(FIRST, hFirst);
		m_hEvents.addListener(FIRST, hSecond);
		m_hEvents.send(EventFactory.c(FIRST, "1", 0f));
		run(100);
		assertEquals(List.of("A:990:1", "B:990:1"), m_arrReceived);

		m_hEvents.removeListener(FIRST, hFirst);
		m_hEvents.send(EventFactory.c(FIRST, "2", 0f));
		run(100);
		assertEquals(List.of("A:990:1", "B:990:1", "B:990:2"), m_arrReceived);

		// A listener of another type does not see it, and removing from a type never listened to
		// is an error.
		m_hEvents.addListener(SECOND, hFirst);
		// hFirst now listens only to SECOND, so the last delivery, of "3", is B's.
		m_hEvents.send(EventFactory.c(FIRST, "3", 0f));
		run(100);
		assertTrue(m_arrReceived.get(m_arrReceived.size() - 1).startsWith("B:"));
		// 992 has no listeners, so removing from it throws.
		assertThrows(IllegalArgumentException.class, () -> m_hEvents.removeListener(992, hFirst));
	}

	@Test
	public void anEventSentWhileDispatchingIsDeliveredAfterTheCurrentOne()
	{
		m_hEvents.addListener(FIRST, new EventService.EventListener()
		{
			@Override
			public void onEvent(final Event hEvent)
			{
				// The follow-up is sent before "first" is recorded yet arrives after it, so
				// sending during dispatch only queues the event.
				m_hEvents.send(EventFactory.c(SECOND, "follow-up", 0f));
				m_arrReceived.add("first");
			}
		});
		m_hEvents.addListener(SECOND, listener("S"));
		m_hEvents.send(EventFactory.c(FIRST));
		run(100);
		assertEquals(List.of("first", "S:991:follow-up"), m_arrReceived);
	}

	/** A listener that notes its name, the event type and the data as it is dispatched. */
	private EventService.EventListener listener(final String sName)
	{
		return new EventService.EventListener()
		{
			@Override
			public void onEvent(final Event hEvent)
			{
				m_arrReceived.add(sName + ":" + hEvent.getType() + ":" + hEvent.getData());
			}
		};
	}
}
