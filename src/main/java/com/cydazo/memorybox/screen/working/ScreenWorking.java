/*
 * Screen for the working state that hosts a single AlienWorking actor under its root and accepts
 * entry only through a work event.
 */
package com.cydazo.memorybox.screen.working;

import com.cydazo.memorybox.service.GameScreen;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.impl.event.Event;

public final class ScreenWorking extends GameScreen
{

  public ScreenWorking(final Gamestate hState)
  {
    super(hState);

    m_hRootActor.add(new AlienWorking(m_hRootActor));
  }

  @Override
  public void onEnter(final Gamestate hPrevious, final Gamestate hCurrent, final Event hEvent)
  {
    super.onEnter(hPrevious, hCurrent, hEvent);

    // The base onEnter has already added the screen to the stage and notified its actors before
    // this check; any type other than TYPE_WORK then throws.
    switch (hEvent.getType())
    {
      case Event.TYPE_WORK:
        break;
  
      default:
        throw new RuntimeException("Unexpected transition");
    }
  }

  @Override
  public void onExit(final Gamestate hNext, final Gamestate hCurrent, final Event hEvent)
  {
    super.onExit(hNext, hCurrent, hEvent);
  }
}
