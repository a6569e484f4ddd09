/*
 * State for active play. On entry it shows advertising, takes the current Game from GameService
 * and registers a TYPE_BACK listener that pauses that game. On exit it hides the advertising and
 * removes the listener. Each onUpdate runs the base update and then advances the game.
 */
package com.cydazo.memorybox.state;

import com.cydazo.memorybox.game.Game;
import com.cydazo.memorybox.service.AdvertisingService;
import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.GameService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;

public final class StateGame extends Gamestate
{
	private final AdvertisingService m_hAdService = (AdvertisingService) ServiceLocator.l(Service.TYPE_ADVERTISING);
	private final EventService.EventListener m_hOnBack;
	private Game m_hGame;
	

	{
		// Created once per instance, so that the same reference passed to addListener can later be
		// passed to removeListener.
		m_hOnBack = new EventService.EventListener()
		{
			@Override
			public void onEvent(Event hEvent)
			{
				// Uses the game assigned in onEnter; the listener is only registered after that
				// assignment.
				m_hGame.pause();
			}
		};
	}
	
	
	@Override
	public void onEnter(Gamestate hPrevious, Event hEvent)
	{
		super.onEnter(hPrevious, hEvent);
		m_hAdService.show();
		m_hGame = ((GameService)ServiceLocator.l(Service.TYPE_GAME)).getGame();
		m_hEventService.addListener(Event.TYPE_BACK, m_hOnBack);
	}
	
	@Override
	public void onExit(Gamestate hNext, Event hEvent)
	{
		super.onExit(hNext, hEvent);
		m_hAdService.hide();
		m_hEventService.removeListener(Event.TYPE_BACK, m_hOnBack);
	}
	
	@Override
	public int getType()
	{
		return TYPE_GAME;
	}

  @Override
  public void onUpdate()
  {
    super.onUpdate();

    // m_hGame stays null until the first onEnter, so updates before then do nothing; onExit does
    // not clear it.
    if (m_hGame != null)
    	m_hGame.update();
  }

}
