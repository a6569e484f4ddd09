/*
 * Routing state that runs once on entry: it reads the finished game's mode and result type from
 * GameService and sends one event that picks the next step. For mode 0, result 0 sends
 * TYPE_SAVE_IMAGE and result 2 sends TYPE_GAME_OVER. For mode 1, result 0 sends TYPE_HOTSEAT_WON
 * and result 1 sends TYPE_HOTSEAT_TIED. Mode 2 always sends TYPE_FINISHED_CHALLENGE, and any other
 * combination throws a RuntimeException.
 */
package com.cydazo.memorybox.state;

import com.cydazo.memorybox.game.Game;
import com.cydazo.memorybox.service.GameService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class StateGameFinished extends Gamestate
{

	@Override
	public int getType()
	{
		return TYPE_GAME_FINISHED;
	}


	@Override
	public void onEnter(Gamestate hPrevious, Event hEvent)
	{
		super.onEnter(hPrevious, hEvent);
		
		Game hGame = ((GameService)ServiceLocator.l(Service.TYPE_GAME)).getGame();
		
		switch (hGame.getGameMode())
		{
			// single player
			case 0:
			{
				// For example, a single-player result of type 1 matches no case and throws.
				switch (hGame.getResult().getType())
				{
					case 0 :
						m_hEventService.send(EventFactory.c(Event.TYPE_SAVE_IMAGE));
						break;
						
					case 2 :
						m_hEventService.send(EventFactory.c(Event.TYPE_GAME_OVER));
						break;
						
					default :
						throw new RuntimeException("Unexpected game result "+hGame.getResult().getType());
				}
				break;
			}
			// hotseat
			case 1 :
			{
				switch (hGame.getResult().getType())
				{
					case 0 :
						m_hEventService.send(EventFactory.c(Event.TYPE_HOTSEAT_WON));
						break;
						
					case 1 :
						m_hEventService.send(EventFactory.c(Event.TYPE_HOTSEAT_TIED));
						break;
						
					default :
						throw new RuntimeException("Unexpected game result "+hGame.getResult().getType());
				}
				break;
			}
			// challenge
			case 2 :
			{
				// The result is not read in challenge mode.
				m_hEventService.send(EventFactory.c(Event.TYPE_FINISHED_CHALLENGE));
				break;
			}
			default :
			{
				throw new RuntimeException("Unknow game mode");
			}
		}
	}

  

}
