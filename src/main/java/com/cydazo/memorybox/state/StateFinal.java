/*
 * Terminal state. On entry it clears the stored savegame, deinitializes all services through
 * ServiceManager and then notifies the exit listener that was passed to the constructor.
 */
package com.cydazo.memorybox.state;

import com.cydazo.memorybox.OnExitListener;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.SavegameService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.ServiceManager;
import com.cydazo.memorybox.service.impl.event.Event;

public final class StateFinal extends Gamestate
{
  private final OnExitListener m_hExitListener;

  public StateFinal(OnExitListener hExitListener)
  {
    m_hExitListener = hExitListener;
  }

  
  @Override
  public int getType() { return TYPE_FINAL; }

  
  @Override
  public void onEnter(Gamestate hPrevious, Event hEvent)
  {
	  super.onEnter(hPrevious, hEvent);
	  ((SavegameService) ServiceLocator.l(Service.TYPE_SAVEGAME)).clear();
	  
      // The savegame service is looked up and cleared before deinit runs, and the listener is told
      // last, after deinit has returned.
      ServiceManager.deinit();
      m_hExitListener.onExit();
  }

}
