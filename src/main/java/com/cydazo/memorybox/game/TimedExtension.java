/*
 * Game listener that owns the countdown. The constructor picks the limit from the game mode,
 * onUpdate() subtracts each frame's libgdx delta time while the game state is 1, and onNoCardsLeft
 * ends the game with the time still left. Only these callbacks act; the others are empty.
 */
package com.cydazo.memorybox.game;

import com.badlogic.gdx.Gdx;
import com.cydazo.memorybox.helper.GameHelper;
import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.LevelService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

/**
 * Time limit for modes 0 and 2. The clock runs only while the game is active, sends every change
 * of the whole seconds left (rounded up) as event 320, and finishes the game lost on time at zero
 * or won with the time left when no cards are left.
 */
public final class TimedExtension implements GameListener {

	private final EventService m_hEventService = ((EventService) ServiceLocator.l(Service.TYPE_EVENT));

	private final Game m_hGame;

	private final float m_fMaxTime;

	private float m_fTimeLeft;

	/**
	 * Whole seconds left as last sent with event 320
	 */
	private int m_iSecondsLeft;

	public TimedExtension(Game hGame) {
		m_hGame = hGame;
		// Mode 0 takes the current level's limit, mode 2 always 100 s.
		if (hGame.getGameMode() == 0) {
			m_fMaxTime = GameHelper.getMaxTime(((LevelService) ServiceLocator.l(Service.TYPE_LEVEL)).getCurrentLevel());
		} else {
			m_fMaxTime = 100f;
		}
		m_fTimeLeft = m_fMaxTime;
		// Starts at the limit rounded up, so no event goes out until a whole second has passed:
		// with 100 s, 99.98 s left still rounds to 100.
		m_iSecondsLeft = (int) Math.ceil(m_fMaxTime);
	}

	/**
	 * Takes the frame's time off while the game is active
	 */
	@Override
	public void onUpdate() {
		// In any other state the clock is left untouched, so time spent paused is not counted.
		if (m_hGame.getState() != 1) {
			return;
		}

		m_fTimeLeft -= Gdx.graphics.getDeltaTime();
		// Clamped so the rounded seconds and the result never go negative when a frame overshoots
		// zero.
		if (m_fTimeLeft < 0f) {
			m_fTimeLeft = 0f;
		}

		// Rounded up, so 20 is first sent once 20 s or less are left and 0 only at time out.
		int iSecondsLeft = (int) Math.ceil(m_fTimeLeft);
		if (iSecondsLeft != m_iSecondsLeft) {
			m_iSecondsLeft = iSecondsLeft;
			m_hEventService.send(EventFactory.c(Event.TYPE_GAME_TIME, Integer.valueOf(iSecondsLeft), 0.0F));
		}

		// Exact zero is reached through the clamp above; the result reports 0 s left with type 2.
		if (m_fTimeLeft == 0f) {
			m_hGame.finish(new GameResultTimed(2, m_fMaxTime, 0f));
		}
	}

	@Override
	public void onNoCardsLeft() {
		// Reports the unrounded seconds left, e.g. 37.4, not the whole value last sent.
		m_hGame.finish(new GameResultTimed(0, m_fMaxTime, m_fTimeLeft));
	}

	@Override
	public void onGameStarted() {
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
	public void onPairFound(CoreGame.CardPair hPair, int iSecondCard) {
	}

	@Override
	public void onPairMissed(CoreGame.CardPair hPair) {
	}

	@Override
	public void onGameFinished() {
	}

	@Override
	public void onGameAborted() {
	}
}
