/*
 * Shows advertising after a high score has been stored. Entering calls show after the base
 * onEnter, and leaving calls hide after the base onExit.
 */
package com.cydazo.memorybox.state;

import com.cydazo.memorybox.service.AdvertisingService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;

public final class StateHighscoreStored extends Gamestate
{
	/**
	 * Looked up when the state is constructed and kept for its lifetime.
	 */
	private final AdvertisingService m_hAdService = (AdvertisingService) ServiceLocator.l(Service.TYPE_ADVERTISING);
	
	@Override
	public int getType() { return TYPE_HIGHSCORE_STORED; }

	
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
