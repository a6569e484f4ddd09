/*
 * Game listener that keeps turn and score for two players on one device. m_iCurrentPlayer and
 * m_arrScores carry the state between callbacks, turns and scores go out as events, and
 * onNoCardsLeft turns the final scores into a GameResultTwoPlayer. The turn is announced when the
 * game starts and after every miss.
 */
package com.cydazo.memorybox.game;

import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;
import com.cydazo.memorybox.service.impl.event.EventScoreChanged;

/**
 * Hotseat rules for mode 1. Player 0 begins; a found pair scores for the player on turn, who
 * keeps it, and a missed pair passes the turn. The player on turn is sent as event 321, each
 * score as event 322.
 */
public final class TwoPlayerExtension implements GameListener {

	private final EventService m_hEventService = ((EventService) ServiceLocator.l(Service.TYPE_EVENT));

	private final Game m_hGame;

	/**
	 * Pairs found by players 0 and 1, indexed by m_iCurrentPlayer.
	 */
	private final int[] m_arrScores = new int[2];

	private int m_iCurrentPlayer = 0;

	public TwoPlayerExtension(Game hGame) {
		m_hGame = hGame;
	}

	@Override
	public void onGameStarted() {
		sendCurrentPlayer();
	}

	@Override
	public void onPairFound(CoreGame.CardPair hPair, int iSecondCard) {
		// The player on turn scores and keeps the turn, since only a miss switches it.
		m_arrScores[m_iCurrentPlayer]++;
		// A new instance each time, since the event waits in the queue until the next update.
		m_hEventService.send(new EventScoreChanged().set(m_iCurrentPlayer, m_arrScores[m_iCurrentPlayer], iSecondCard));
	}

	@Override
	public void onPairMissed(CoreGame.CardPair hPair) {
		// Flips between 0 and 1: 1 - 0 = 1 and 1 - 1 = 0.
		m_iCurrentPlayer = 1 - m_iCurrentPlayer;
		sendCurrentPlayer();
	}

	/**
	 * Won by the higher scorer, tied on equal scores
	 */
	@Override
	public void onNoCardsLeft() {
		if (m_arrScores[0] == m_arrScores[1]) {
			m_hGame.finish(new GameResultTwoPlayer(1, -1));
		} else {
			// Scores of 5 to 3 give winner 0, and 3 to 5 give winner 1.
			m_hGame.finish(new GameResultTwoPlayer(0, m_arrScores[0] > m_arrScores[1] ? 0 : 1));
		}
	}

	private void sendCurrentPlayer() {
		m_hEventService.send(EventFactory.c(Event.TYPE_GAME_PLAYER_CHANGED, Integer.valueOf(m_iCurrentPlayer), 0.0F));
	}

	@Override
	public void onGamePaused() {
	}

	@Override
	public void onGameResumed() {
	}

	@Override
	public void onCardUncovered(int iCard) {
	}

	@Override
	public void onCardCovered(int iCard) {
	}

	@Override
	public void onGameFinished() {
	}

	@Override
	public void onUpdate() {
	}

	@Override
	public void onGameAborted() {
	}
}
