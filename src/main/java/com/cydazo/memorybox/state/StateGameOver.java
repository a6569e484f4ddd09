/*
 * Shows advertising while the game-over screen is active. show runs after the base onEnter, and
 * hide runs after the base onExit.
 */
package com.cydazo.memorybox.state;

import com.cydazo.memorybox.service.AdvertisingService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;

public final class StateGameOver extends Gamestate
{
	/**
	 * Obtained from ServiceLocator when the state is constructed.
	 */
	private final AdvertisingService m_hAdService = (AdvertisingService) ServiceLocator.l(Service.TYPE_ADVERTISING);
	
	@Override
	public int getType() { return TYPE_GAME_OVER; }

	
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
}
