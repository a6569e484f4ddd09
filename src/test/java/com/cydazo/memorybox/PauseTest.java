/*
 * Drives a level 1 solo game into its pause screen, through the pause button or the back key, and
 * taps the pause screen's buttons at computed stage positions. It then checks the gamestate
 * reached, the game's own state, the time events and the abort result. Every test starts with
 * startSoloGame, which returns only once READY SET GO has started the game. After each screen
 * change a test waits for the new gamestate and then a further 700 ms before the next tap. All
 * positions count y up from the bottom, and the button bars rest on the advertising strip.
 */
package com.cydazo.memorybox;

import static org.junit.Assert.assertEquals;

import com.cydazo.memorybox.game.Game;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.impl.event.Event;

import java.util.List;

import org.junit.Test;

/** Job 8: pausing a solo game, and the pause screen's Resume, Options and Abort. */
public class PauseTest extends GameTestCase
{
	// The pause screen's three bottom buttons and the two of the abort confirmation.
	private static final float BUTTON_Y = Dimens.ADVERTISING_HEIGHT + Dimens.DEFAULT_BUTTON_HEIGHT / 2f;
	/**
	 * The buttons of a bar share its width equally, so the centre of slot k, counting from 0, is
	 * (k + 0.5) times the slot width: Abort is left, Resume in the middle and Options right.
	 */
	private static final float ABORT_X = Dimens.THREE_BUTTON_WIDTH / 2f;
	private static final float RESUME_X = Dimens.THREE_BUTTON_WIDTH * 1.5f;
	private static final float OPTIONS_X = Dimens.THREE_BUTTON_WIDTH * 2.5f;
	/**
	 * Yes takes the left half of the confirmation bar and No the right half.
	 */
	private static final float YES_X = Dimens.TWO_BUTTON_WIDTH / 2f;
	private static final float NO_X = Dimens.TWO_BUTTON_WIDTH * 1.5f;

	@Test
	public void thePauseButtonStopsTheClockUntilResume()
	{
		final Game hGame = startSoloGame();
		// Recording starts before the pause, so any tick sent while paused would show up in this
		// list.
		final List<Object> arrSeconds = recordData(Event.TYPE_GAME_TIME, Object.class);

		tapPauseButton();
		runUntil(Gamestate.TYPE_GAME_PAUSED, 500);
		assertEquals(2, hGame.getState());
		// A full 2.5 s on the pause screen must bring no time event at all.
		run(2500);
		assertEquals(0, arrSeconds.size());

		tap(RESUME_X, BUTTON_Y);
		runUntil(Gamestate.TYPE_GAME, 500);
		assertEquals(1, hGame.getState());
		run(1200);
		// Less than a second had passed before the pause; it goes on from there.
		assertEquals(99, arrSeconds.get(0));
	}

	@Test
	public void theBackKeyPausesAndAbortAsksFirst()
	{
		final Game hGame = startSoloGame();
		final List<Event> arrAborted = record(Event.TYPE_GAME_ABORTED);

		back();
		runUntil(Gamestate.TYPE_GAME_PAUSED, 500);
		run(700);

		tap(ABORT_X, BUTTON_Y);
		runUntil(Gamestate.TYPE_CONFIRM_ABORT, 500);
		run(700);
		// No goes back to the pause screen with the game still paused, not to the running game.
		tap(NO_X, BUTTON_Y);
		runUntil(Gamestate.TYPE_GAME_PAUSED, 500);
		assertEquals(2, hGame.getState());
		run(700);

		tap(ABORT_X, BUTTON_Y);
		runUntil(Gamestate.TYPE_CONFIRM_ABORT, 500);
		run(700);
		// Yes goes straight to the menu and sends exactly one aborted event.
		tap(YES_X, BUTTON_Y);
		runUntil(Gamestate.TYPE_MENU, 500);
		assertEquals(1, arrAborted.size());
		assertEquals(3, hGame.getResult().getType());
	}

	@Test
	public void optionsOpenedFromThePauseScreenReturnToIt()
	{
		final Game hGame = startSoloGame();
		tapPauseButton();
		runUntil(Gamestate.TYPE_GAME_PAUSED, 500);
		run(700);

		tap(OPTIONS_X, BUTTON_Y);
		runUntil(Gamestate.TYPE_OPTIONS, 500);
		run(700);
		// OK sits in the middle of the button bar.
		tap(RESUME_X, BUTTON_Y);
		// Leaving Options returns to the pause screen it was opened from, not to the game.
		runUntil(Gamestate.TYPE_GAME_PAUSED, 500);
		run(700);

		tap(RESUME_X, BUTTON_Y);
		runUntil(Gamestate.TYPE_GAME, 500);
		assertEquals(1, hGame.getState());
	}

	// ---------------------------------------------------------------------------------------------

	/** Menu, Play, Solo, level 1; returns the game once READY SET GO has started it. */
	private Game startSoloGame()
	{
		launchToMenu();
		openChooseLevel();
		// Level 1 sits in the top left slot of the choose level grid.
		tapLevel(0);
		runUntil(Gamestate.TYPE_GAME, 3000);
		final Game hGame = game();
		// Waiting until the game is active matters here, because taps are dropped while the start
		// animations run.
		runUntilActive(hGame, 3000);
		return hGame;
	}

	/** The pause button sits left in the time header, centred in the margin above the cards. */
	private void tapPauseButton()
	{
		// Level 1's 4 x 5 grid of 120 leaves a margin of 40 above and below it.
		final float fMargin = (STAGE_HEIGHT - Dimens.ADVERTISING_HEIGHT - Dimens.GAME_HEADER_HEIGHT
				- Dimens.MAX_PLAY_AREA_HEIGHT) / 2;
		// For level 1's margin of 40, fY lies 20 below the header, and the tap lands half a button
		// height above fY, so fY serves as the button's bottom edge.
		final float fY = STAGE_HEIGHT - Dimens.GAME_HEADER_HEIGHT - fMargin / 2;
		tap(10.666667f + Dimens.BTN_TOP_PAUSE_WIDTH / 2f, fY + Dimens.BTN_TOP_PAUSE_HEIGHT / 2f);
	}
}
