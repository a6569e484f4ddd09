/*
 * On entry, queues a TYPE_WORK event that carries a Runnable and has a delay of 0.0875 s. When the
 * Runnable is run, it calls ChallengeSubmitter.run and turns the outcome into another event.
 * Success sends TYPE_CHALLENGE_SUBMIT_SUCCESS with the success message as data; an error sends
 * TYPE_SHOW_MESSAGE with error message data that also names TYPE_MENU.
 */
package com.cydazo.memorybox.state;

import com.cydazo.memorybox.helper.ChallengeSubmitter;
import com.cydazo.memorybox.screen.show_message.ShowMessageData;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class StateChallengeFinished extends Gamestate
{
	private final Runnable m_hOnSubmitRunner;
	

	{
		// Built once per instance in the initializer and sent again on every entry.
		// m_hEventService is inherited from Gamestate.
		m_hOnSubmitRunner = new Runnable()
		{
			@Override
			public void run()
			{
				ChallengeSubmitter.run(new ChallengeSubmitter.ChallengeSubmitListener()
				{
					@Override
					public void onSuccess(String sSuccessMsg)
					{
						m_hEventService.send(EventFactory.c(Event.TYPE_CHALLENGE_SUBMIT_SUCCESS, sSuccessMsg, 0.0f));
					}

					@Override
					public void onError(String sErrorMsg)
					{
						// TYPE_MENU here is the Gamestate constant, passed as the third argument
						// of ShowMessageData.
						m_hEventService.send(EventFactory.c(Event.TYPE_SHOW_MESSAGE, new ShowMessageData(ShowMessageData.TYPE_ERROR, sErrorMsg, TYPE_MENU), 0.0f));
					}
				});
			}
		};
	}
	
	
	@Override
	public int getType()
	{
		return TYPE_FINISHED_CHALLENGE;
	}
	
	
	@Override
	public void onEnter(Gamestate hPrevious, Event hEvent)
	{
		super.onEnter(hPrevious, hEvent);
		// submit the challenge result after a short delay
		m_hEventService.send(EventFactory.c(Event.TYPE_WORK, m_hOnSubmitRunner, 0.0875f));
	}

}
