/*
 * Starting state. When it is left, it looks up the LoadingBackground actor on the stage held by
 * StageService and hides it.
 */
package com.cydazo.memorybox.state;

import com.cydazo.memorybox.screen.common.LoadingBackground;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.StageService;
import com.cydazo.memorybox.service.impl.event.Event;

public final class StateInitial extends Gamestate
{
  @Override
  public int getType() { return TYPE_INITIAL; }

  @Override
  public void onExit(Gamestate hNext, Event hEvent)
  {
    super.onExit(hNext, hEvent);
    // hide the loading background, which is registered on the stage under its class name
    LoadingBackground hLoadingBackground = (LoadingBackground) ((StageService)ServiceLocator.l(Service.TYPE_STAGE)).getStage().findActor(LoadingBackground.class.getSimpleName());
    // The actor must already be on the stage under that name when this state is left, because
    // findActor returns null otherwise and this call then fails.
    hLoadingBackground.hide();
  }
  
}
