/*
 * Connects the game to the Scoreloop client. Registration subscribes to the show-highscore,
 * show-challenge and game-aborted events and posts Scoreloop setup to the Android service's
 * handler; unregistration reverses both. Every ScoreloopManager call, including setup, teardown
 * and score submission, is posted to that handler, so the calls run on its thread in the order
 * they were posted. Scoreloop in turn uses the installed observers to ask whether a game may start
 * and to request a new game, which becomes a new-game event. It also reports submission results,
 * which go to the listener stored by the last submit call.
 */
package com.cydazo.memorybox.service.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.cydazo.memorybox.service.Service;
import com.scoreloop.client.android.ui.ChallengesScreenActivity;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.OnCanStartGamePlayObserver;
import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.OnStartGamePlayRequestObserver;
import com.scoreloop.client.android.ui.ScoreloopManager;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;
import com.cydazo.memorybox.game.Game;
import com.cydazo.memorybox.service.AndroidService;
import com.cydazo.memorybox.service.CfgService;
import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.GameService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.GamestateService;
import com.cydazo.memorybox.service.LogService;
import com.cydazo.memorybox.service.ScoreloopService;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

final class ScoreloopServiceImpl
	extends BaseService
	implements ScoreloopService
{
	private final LogService				log = (LogService)ServiceLocator.l(Service.TYPE_LOG);
	private final AndroidService			m_hAndroidService = (AndroidService)ServiceLocator.l(Service.TYPE_ANDROID);
	private final EventService				m_hEventService = (EventService)ServiceLocator.l(Service.TYPE_EVENT);
	private final GamestateService			m_hGamestateService = (GamestateService)ServiceLocator.l(Service.TYPE_GAMESTATE);
	/**
	 * Resolved at construction from m_hAndroidService, so that field must stay declared above this
	 * one, because field initializers run in declaration order.
	 */
	private final Handler					m_hHandler = m_hAndroidService.getHandler();
	
	/**
	 * Assigned and cleared only inside handler runnables, so it is null until the setup posted by
	 * onRegistered has run, and null again once onUnregistered's teardown runs.
	 */
	private ScoreloopManager				m_hManager;
	/**
	 * Holds only one pending listener: a second submit before the result arrives replaces the
	 * first, which then never hears back.
	 */
	private ScoreloopService.ScoreSubmitListener
											m_hLastListener;
	
	private final EventService.EventListener m_hOnShowHighscore = new EventService.EventListener() {
		@Override
		public void onEvent(Event hEvent) {
			// Opens the leaderboard screen on board index 2.
			showLeaderboard(2);
		}
	};
	
	private final EventService.EventListener m_hOnShowChallenge = new EventService.EventListener() {
		@Override
		public void onEvent(Event hEvent) {
			showChallenges();
		}
	};
	
	private final EventService.EventListener m_hOnGameAborted = new EventService.EventListener() {
		@Override
		public void onEvent(Event hEvent) {
			//an aborted game in mode 2 still reports its current score so that Scoreloop ends the game play
			final Game hGame = ((GameService)ServiceLocator.l(Service.TYPE_GAME)).getGame();
			if (hGame.getGameMode() == 2) {
				// The score is read here and captured as a final int, so the posted runnable
				// reports the value at the moment of the abort.
				final int iHighscore = ((GameService)ServiceLocator.l(Service.TYPE_GAME)).getGame().getHighscore();
				m_hHandler.post(new Runnable() {
					@Override
					public void run() {
						m_hManager.onGamePlayEnded(Double.valueOf(iHighscore), null);
					}
				});
			}
		}
	};
	
	private final OnCanStartGamePlayObserver m_hOnCanStartGamePlay = new OnCanStartGamePlayObserver() {
		@Override
		public boolean onCanStartGamePlay() {
			// Scoreloop may start a game only while the game state service reports the menu state.
			return m_hGamestateService.getCurrentState() == Gamestate.TYPE_MENU;
		}
	};
	
	private final OnStartGamePlayRequestObserver m_hOnStartGamePlay = new OnStartGamePlayRequestObserver() {
		@Override
		public void onStartGamePlayRequest(Integer mode) {
			// Ignores the mode Scoreloop passes and always starts a new game with mode 2 and a 0f
			// value.
			m_hEventService.send(EventFactory.c(Event.TYPE_NEW_GAME, Integer.valueOf(2), 0f));
		}
	};
	
	private final OnScoreSubmitObserver m_hSubmitObserver = new OnScoreSubmitObserver() {
		@Override
		public void onScoreSubmit(int status, Exception error) {
			log.v("onScoreSubmit result: " + status);
			// Status 1 or 3 calls onSuccess and 2, 4 or 5 call onError. Any other status reaches
			// neither callback. In every case the listener is dropped afterwards, so a result is
			// delivered at most once.
			switch (status) {
				case 1:
				case 3:
					if (m_hLastListener != null) {
						m_hLastListener.onSuccess();
					}	
					break;
				case 2:
				case 4:
				case 5:
					if (m_hLastListener != null) {
						m_hLastListener.onError();
					}					
					break;
			}
			m_hLastListener = null;
		}
	};
	
	@Override
	public int getType() { return TYPE_SCORELOOP; }

	@Override
	public void onRegistered() {
		m_hEventService.addListener(Event.TYPE_SHOW_HIGHSCORE, m_hOnShowHighscore);
		m_hEventService.addListener(Event.TYPE_SHOW_CHALLENGE, m_hOnShowChallenge);
		m_hEventService.addListener(Event.TYPE_GAME_ABORTED, m_hOnGameAborted);
		//initialize Scoreloop
		final CfgService hCfg = (CfgService)ServiceLocator.l(Service.TYPE_CFG);
		final String sGameSecret;
		// The config service's debug flag picks which game secret initialises Scoreloop.
		if (hCfg.isInDebugMode()) {
			sGameSecret = "YOUR_SCORELOOP_DEBUG_GAME_SECRET";
		} else {
			sGameSecret = "YOUR_SCORELOOP_RELEASE_GAME_SECRET";
		}
		
		// Setup is posted rather than run here, so the manager is created on the handler's thread,
		// and the observers are installed in the same step as init.
		m_hHandler.post(new Runnable() {
			@Override
			public void run() {
				m_hManager = ScoreloopManagerSingleton.init(m_hAndroidService.getContext(), sGameSecret);
				m_hManager.setOnCanStartGamePlayObserver(m_hOnCanStartGamePlay);
				m_hManager.setOnStartGamePlayRequestObserver(m_hOnStartGamePlay);
				m_hManager.setOnScoreSubmitObserver(m_hSubmitObserver);
			}
		});
	}

	@Override
	public void onUnregistered() {
		m_hEventService.removeListener(Event.TYPE_SHOW_HIGHSCORE, m_hOnShowHighscore);
		m_hEventService.removeListener(Event.TYPE_SHOW_CHALLENGE, m_hOnShowChallenge);
		m_hEventService.removeListener(Event.TYPE_GAME_ABORTED, m_hOnGameAborted);
		// Listeners are removed first, so this service's events cannot queue more manager work
		// once teardown has been posted.
		m_hHandler.post(new Runnable() {			
			@Override
			public void run() {
				ScoreloopManagerSingleton.destroy();
				m_hManager = null;
			}
		});
	}

	@Override
	public void submit(final int iHighscore, ScoreSubmitListener hListener) {
		// The listener is stored before the post, so it is in place before the manager can report
		// the result.
		m_hLastListener = hListener;
		m_hHandler.post(new Runnable() {
			@Override
			public void run() {
				m_hManager.onGamePlayEnded(Double.valueOf(iHighscore), null);
			}
		});
	}
	
	@Override
	public void showLeaderboard(int iBoard) {
		Context hContext = m_hAndroidService.getContext();
		Intent hIntent = new Intent(hContext, LeaderboardsScreenActivity.class);
		// Extras tell the leaderboard screen to open in mode 0 on the requested board.
		hIntent.putExtra("mode", 0);
		hIntent.putExtra("leaderboard", iBoard);
		hContext.startActivity(hIntent);
	}
	
	@Override
	public void showChallenges() {
		Context hContext = m_hAndroidService.getContext();
		hContext.startActivity(new Intent(hContext, ChallengesScreenActivity.class));
	}
}
