package com.cydazo.memorybox.service;

import com.cydazo.memorybox.service.impl.event.Event;

/**
 * Event bus: listeners register under a type mask, and send() dispatches an event.
 */
public interface EventService extends Service
{
  interface EventListener
  {
    void onEvent(final Event hEvent);
  }

  void addListener(final int iTypeMask, final EventListener hListener);
  void removeListener(final int iTypeMask, final EventListener hListener);
  void send(final Event hEvent);
}
