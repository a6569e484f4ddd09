package com.cydazo.memorybox.service;

import com.cydazo.memorybox.service.impl.event.Event;

/**
 * Event bus: listeners register under an event type, and send() dispatches an event.
 */
public interface EventService extends Service
{
  interface EventListener
  {
    void onEvent(final Event hEvent);
  }

  void addListener(final int iEventType, final EventListener hListener);
  void removeListener(final int iEventType, final EventListener hListener);
  void send(final Event hEvent);
}
