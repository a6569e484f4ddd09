/*
 * Queues events passed to send and dispatches them on a later onUpdate to the listeners registered
 * for each event type. Two lists swap roles on every update. Anything sent during dispatch lands
 * in the receive queue and goes out on the following update, not the current one. An event with a
 * positive delay is sent again instead of dispatched, and each dispatched event is handed back to
 * EventFactory.release.
 */
package com.cydazo.memorybox.service.impl;

import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

import java.util.ArrayList;
import java.util.HashMap;

final class EventServiceImpl extends BaseService implements EventService {

    /**
     * Maps an event type to its listeners, kept in insertion order without duplicates.
     */
    private final HashMap<Integer, ArrayList<EventService.EventListener> > m_arrListeners;
    private ArrayList<Event> m_arrBroadcastQueue;
    private ArrayList<Event> m_arrReceiveQueue;

    public EventServiceImpl() {
        m_arrListeners = new HashMap<Integer, ArrayList<EventService.EventListener> >();
        m_arrBroadcastQueue = new ArrayList<Event>();
        m_arrReceiveQueue = new ArrayList<Event>();
    }

    public int getType() {
        return TYPE_EVENT;
    }

    /**
     * Registering again discards all listeners and pending events.
     */
    @Override
    public void onRegistered() {
        m_arrListeners.clear();
        m_arrBroadcastQueue.clear();
        m_arrReceiveQueue.clear();
    }

    @Override
    public void onUnregistered() {
        /* no-op */
    }

    @Override
    public void onUpdate() {
        // The size is captured before the loop. send adds to the receive queue, not this list, so
        // the count stays correct while listeners send new events.
        final int len = m_arrBroadcastQueue.size();

        for (int i = 0; i < len; i++) {
            final Event hEvent = m_arrBroadcastQueue.get(i);
            // onUpdate runs on each queued event once per service update, before the listener and
            // delay checks.
            hEvent.onUpdate();

            final ArrayList<EventService.EventListener> arrListeners = m_arrListeners.get(hEvent.getType());

            // An event type with no listener list is skipped before the delay check. Such an event
            // is not re-sent and is dropped when the queue is cleared.
            if (arrListeners == null) {
                continue;
            }

            // A delayed event is moved to the receive queue and checked again next update,
            // repeating until getDelay returns 0 or less.
            if (hEvent.getDelay() > 0.0f) {
                send(hEvent);
                continue;
            }

            final int len2 = arrListeners.size();

            for (int j = 0; j < len2; j++) {
                arrListeners.get(j).onEvent(hEvent);
            }

            // Release happens only after every listener for the event has run.
            EventFactory.getInstance().release(hEvent);
        }

        m_arrBroadcastQueue.clear();

        // The emptied broadcast list becomes the new receive queue, and the events gathered during
        // this update become the next broadcast.
        ArrayList<Event> arrTmp = m_arrBroadcastQueue;
        m_arrBroadcastQueue = m_arrReceiveQueue;
        m_arrReceiveQueue = arrTmp;
    }

    public void addListener(int iEventType, EventService.EventListener hListener) {
        ArrayList<EventService.EventListener> arrListeners = m_arrListeners.get(iEventType);

        // A new list is created for an unseen type. put runs on each successful add, which also
        // stores that new list.
        if (arrListeners == null) {
            arrListeners = new ArrayList<EventService.EventListener>();
        }

        if (!arrListeners.contains(hListener)) {
            arrListeners.add(hListener);
            m_arrListeners.put(iEventType, arrListeners);
        }
    }

    /**
     * Throws only if the type never had a listener. Removing a listener that is absent from an
     * existing list does nothing, and emptied lists stay in the map.
     */
    public void removeListener(int iEventType, EventService.EventListener hListener) {
        final ArrayList<EventService.EventListener> arrListeners = m_arrListeners.get(iEventType);

        if (arrListeners == null) {
            throw new IllegalArgumentException("No such listener found");
        }

        arrListeners.remove(hListener);
    }

    public void send(Event hEvent) {
        if (hEvent == null) {
            throw new IllegalArgumentException("Invalid event value");
        }

        m_arrReceiveQueue.add(hEvent);
    }
}
