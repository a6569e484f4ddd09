/*
 * Shows advertising while the game is paused: show follows the base onEnter, and hide follows the
 * base onExit.
 */
package com.cydazo.memorybox.state;

import com.cydazo.memorybox.service.AdvertisingService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;

public final class StateGamePaused extends Gamestate
{
	/**
	 * Resolved once at construction and used for both show and hide.
	 */
	private final AdvertisingService m_hAdService = (AdvertisingService) ServiceLocator.l(Service.TYPE_ADVERTISING);
	
	@Override
	public void onEnter(Gamestate hPrevious, Event hEvent)
	{
		super.onEnter(hPrevious, hEvent);
		m_hAdService.show();
	}
	
	@Override
	public void onExit(Gamestate hNext, Event hEvent)
	{
		super.onExit(hNext, hEvent);
		m_hAdService.hide();
	}
	
  @Override
  public int getType() { return TYPE_GAME_PAUSED; }

  /**
   * Only runs the base update, so the game is not advanced while this state is active.
   */
  @Override
  public void onUpdate()
  {
    super.onUpdate();
  }

}
