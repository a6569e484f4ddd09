/*
 * Connects one game to the app's services. The constructor builds the board and a mode-specific
 * extension for the chosen mode, registers itself and the extension as game listeners, subscribes
 * to event-service requests (start, pause, resume, abort and card press) that it forwards to the
 * game, and publishes the game through the game service. In the other direction, game callbacks
 * become outgoing events, sounds and vibration. The subscriptions are removed when the game
 * finishes or is aborted, so one manager handles a single game.
 */
package com.cydazo.memorybox.game;

import com.cydazo.memorybox.helper.GameHelper;
import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.GameService;
import com.cydazo.memorybox.service.LevelService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.SoundService;
import com.cydazo.memorybox.service.VibratorService;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

import java.util.Random;

public final class GameManager implements GameListener {

	// ----------------------------------------------------------------------
	// Dependencies

	private final EventService m_hEventService = ((EventService) ServiceLocator.l(Service.TYPE_EVENT));

	/**
	 * Used only in mode 0, to size the board from the current level.
	 */
	private final LevelService m_hLevelService = ((LevelService) ServiceLocator.l(Service.TYPE_LEVEL));

	private final GameService m_hGameService = ((GameService) ServiceLocator.l(Service.TYPE_GAME));

	private final SoundService m_hSoundService = ((SoundService) ServiceLocator.l(Service.TYPE_SOUND));

	private final VibratorService m_hVibratorService = ((VibratorService) ServiceLocator.l(Service.TYPE_VIBRATOR));

	// ----------------------------------------------------------------------
	// Members

	private final Game m_hGame;

	/**
	 * Picks which card-flip sound to play.
	 */
	private final Random m_hRandom = new Random();

	// ----------------------------------------------------------------------
	// Listeners

	/**
	 * Start the game
	 */
	private final EventService.EventListener m_hOnStartGame = new EventService.EventListener() {
		@Override
		public void onEvent(Event hEvent) {
			// A repeated start request reaches CoreGame.start, which throws outside the initial
			// state.
			m_hGame.start();
		}
	};

	/**
	 * Pause the game
	 */
	private final EventService.EventListener m_hOnPauseGame = new EventService.EventListener() {
		@Override
		public void onEvent(Event hEvent) {
			m_hGame.pause();
		}
	};

	/**
	 * Resume the game
	 */
	private final EventService.EventListener m_hOnResumeGame = new EventService.EventListener() {
		@Override
		public void onEvent(Event hEvent) {
			m_hGame.resume();
		}
	};

	/**
	 * Card was pressed
	 */
	private final EventService.EventListener m_hOnCardPressed = new EventService.EventListener() {
		@Override
		public void onEvent(Event hEvent) {
			// The event data must be an Integer card index; press throws for an index outside the
			// board.
			m_hGame.press((Integer) (hEvent.getData()));
		}
	};

	/**
	 * Abort the game
	 */
	private final EventService.EventListener m_hOnAbortGame = new EventService.EventListener() {
		@Override
		public void onEvent(Event hEvent) {
			m_hGame.abort();
		}
	};

	// ----------------------------------------------------------------------
	// Constructor

	/**
	 * Creates the game for the given mode
	 */
	public GameManager(int iGameMode) {
		GameListener hGameExtension;
		switch (iGameMode) {
			case 0:
				// Mode 0 takes its grid size and pair count from the current level and uses the
				// timed extension.
				int iLevelIndex = m_hLevelService.getCurrentLevel();
				m_hGame = new CoreGame(GameHelper.getCardCountX(iLevelIndex), GameHelper.getCardCountY(iLevelIndex), GameHelper.getPairCount(iLevelIndex), iGameMode);
				hGameExtension = new TimedExtension(m_hGame);
				break;
			case 1:
				// A 4x5 board has 20 cards and 10 possible pairs, so with 10 pairs nothing is
				// disabled; mode 1 uses the two-player extension.
				m_hGame = new CoreGame(4, 5, 10, iGameMode);
				hGameExtension = new TwoPlayerExtension(m_hGame);
				break;
			case 2:
				// Mode 2 uses the same fixed board as mode 1, but with the timed extension.
				m_hGame = new CoreGame(4, 5, 10, iGameMode);
				hGameExtension = new TimedExtension(m_hGame);
				break;
			default:
				// An unknown mode throws before any listener or subscription is registered.
				throw new IllegalArgumentException("Unknown game mode");
		}

		// listen on game
		m_hGame.addListener(this);

		// the extension listens on the game as well
		if (hGameExtension != null) {
			// The manager is registered first, so each callback reaches it before the extension.
			m_hGame.addListener(hGameExtension);
			// and so other listeners can access extension
			m_hGame.setExtension(hGameExtension);
		}

		// Requests are subscribed to only after the game and its listeners are fully wired.
		init();

		// to easily access game instance
		m_hGameService.setGame(m_hGame);
	}

	// ----------------------------------------------------------------------
	// Getters

	public Game getGame() {
		return m_hGame;
	}

	// ----------------------------------------------------------------------
	// Listeners
	// - for sending events

	@Override
	public void onGameStarted() {
		// The game object itself travels as the event data.
		m_hEventService.send(EventFactory.c(Event.TYPE_GAME_STARTED, m_hGame, 0.0F));
	}

	@Override
	public void onGamePaused() {
		m_hEventService.send(EventFactory.c(Event.TYPE_GAME_PAUSED));
	}

	@Override
	public void onGameResumed() {
		m_hEventService.send(EventFactory.c(Event.TYPE_GAME_RESUMED));
	}

	@Override
	public void onCardUncovered(int iCard) {
		// Plays a randomly chosen flip sound from SoundService.FLIP, then announces the uncovered
		// card.
		m_hSoundService.play(SoundService.FLIP[m_hRandom.nextInt(SoundService.FLIP.length)]);
		m_hEventService.send(EventFactory.c(Event.TYPE_GAME_UNCOVER_CARD, Integer.valueOf(iCard), 0.0F));
	}

	@Override
	public void onCardCovered(int iCard) {
		m_hEventService.send(EventFactory.c(Event.TYPE_GAME_COVER_CARD, Integer.valueOf(iCard), 0.0F));
	}

	@Override
	public void onPairFound(CoreGame.CardPair hPair, int iCard) {
		// Vibration and a sound run before the pair-found event is sent.
		m_hVibratorService.vibrate();

		m_hSoundService.play("pair_found");
		m_hEventService.send(EventFactory.c(Event.TYPE_GAME_PAIR_FOUND, hPair, 0.0F));
	}

	@Override
	public void onPairMissed(CoreGame.CardPair hPair) {
		m_hEventService.send(EventFactory.c(Event.TYPE_GAME_PAIR_MISSED, hPair, 0.0F));
	}

	/**
	 * Play the result sound and send the finished event
	 */
	@Override
	public void onGameFinished() {
		// Result type 0 plays the victory sound, types 1 and 2 play the defeat sound, and any
		// other type plays nothing. finish stores the result before notifying listeners, so it is
		// already readable here.
		switch (m_hGame.getResult().getType()) {
			case 0:
				m_hSoundService.play("victory");
				break;
			case 1:
				m_hSoundService.play("defeat");
				break;
			case 2:
				m_hSoundService.play("defeat");
				break;
			default:
				break;
		}

		// sent with a delay of 1.7 seconds
		m_hEventService.send(EventFactory.c(Event.TYPE_GAME_FINISHED, null, 1.7f));

		// Unsubscribes after the finished event is queued, so further requests no longer reach
		// this game.
		deinit();
	}

	/**
	 * Send the aborted event
	 */
	@Override
	public void onGameAborted() {
		// An abort plays no result sound; it only sends the event and then unsubscribes.
		m_hEventService.send(EventFactory.c(Event.TYPE_GAME_ABORTED));

		deinit();
	}

	@Override
	public void onUpdate() {

	}

	@Override
	public void onNoCardsLeft() {
	}

	// ----------------------------------------------------------------------

	private void init() {
		m_hEventService.addListener(Event.REQUEST_START_GAME, m_hOnStartGame);

		m_hEventService.addListener(Event.REQUEST_RESUME_GAME, m_hOnResumeGame);
		m_hEventService.addListener(Event.REQUEST_PAUSE_GAME, m_hOnPauseGame);

		m_hEventService.addListener(Event.REQUEST_ABORT_GAME, m_hOnAbortGame);

		m_hEventService.addListener(Event.TYPE_CARD_PRESSED, m_hOnCardPressed);
	}

	/**
	 * Removes the same final listener instances that init registered.
	 */
	private void deinit() {
		m_hEventService.removeListener(Event.REQUEST_START_GAME, m_hOnStartGame);

		m_hEventService.removeListener(Event.REQUEST_RESUME_GAME, m_hOnResumeGame);
		m_hEventService.removeListener(Event.REQUEST_PAUSE_GAME, m_hOnPauseGame);

		m_hEventService.removeListener(Event.REQUEST_ABORT_GAME, m_hOnAbortGame);

		m_hEventService.removeListener(Event.TYPE_CARD_PRESSED, m_hOnCardPressed);
	}
}
