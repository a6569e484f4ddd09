/*
 * Shows advertising while the hotseat win is displayed: the base onEnter is followed by show, and
 * the base onExit by hide.
 */
package com.cydazo.memorybox.state;

import com.cydazo.memorybox.service.AdvertisingService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;

public final class StateHotseatWon extends Gamestate
{

	/**
	 * Resolved through ServiceLocator when the state object is created.
	 */
	private final AdvertisingService m_hAdService = (AdvertisingService) ServiceLocator.l(Service.TYPE_ADVERTISING);

	
	@Override
	public int getType() { return TYPE_HOTSEAT_WON; }

	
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
