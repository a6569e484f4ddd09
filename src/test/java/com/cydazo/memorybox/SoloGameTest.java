/*
 * Plays level 1 solo games by tapping computed card positions. It checks the press rules, the
 * countdown with its hurry sound and colours, the win and loss results with the screens after
 * them, and the input lock during the start animations. Time moves in two ways: run lets frames
 * pass, while skip moves the clock in one jump, so a single frame carries a long delta and reaches
 * the last seconds without playing them out. Events are watched through record and recordData
 * lists, which grow as the game sends them. Card states are read as the assertions use them: 0
 * covered, 1 up, 2 found.
 */
package com.cydazo.memorybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.badlogic.gdx.graphics.Color;
import com.cydazo.memorybox.game.Game;
import com.cydazo.memorybox.game.GameResultTimed;
import com.cydazo.memorybox.helper.Constants;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.helper.GameHelper;
import com.cydazo.memorybox.screen.game.Time;
import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Job 7 (solo timed game) and the rules it rests on: CoreGame's press rules, TimedExtension's
 * countdown and the input lock of InputServiceImpl.
 */
public class SoloGameTest extends GameTestCase
{
	@Test
	public void findingEveryPairWinsWithTimeLeftIntoTheSaveImageScreen()
	{
		final Game hGame = startSoloGame();
		// Level 0 plays 2 pairs on a 4 x 5 grid; the other cards are disabled.
		assertEquals(4, hGame.getCardCountX());
		assertEquals(5, hGame.getCardCountY());
		assertEquals(2, hGame.getPairCount());
		final List<Event> arrFound = record(Event.TYPE_GAME_PAIR_FOUND);

		// Only cards reading 0 are tapped, so disabled cards and the partner of a pair already
		// found are skipped, and each pair is tapped once.
		for (int iCard = 0; iCard < hGame.getCardCount(); iCard++)
		{
			if (hGame.getCardState(iCard) == 0)
			{
				tapCard(hGame, iCard);
				tapCard(hGame, hGame.getCardMatchingIndex(iCard));
			}
		}

		assertEquals(2, arrFound.size());
		assertEquals(2, plays(R.raw.pair_found));
		assertEquals(40, shadowOf(vibrator()).getMilliseconds());
		final GameResultTimed hResult = (GameResultTimed) hGame.getResult();
		assertEquals(0, hResult.getType());
		// Four taps of about 0.9 s each use under 4 s of level 1's 100 s, so the time left lands
		// between 90 and 100.
		assertTrue(hResult.getTimeLeft() > 90 && hResult.getTimeLeft() < 100);
		// The clock stops with the win.
		final List<Object> arrSeconds = recordData(Event.TYPE_GAME_TIME, Object.class);
		runUntil(Gamestate.TYPE_SAVE_IMAGE, 3000);
		assertEquals(0, arrSeconds.size());
	}

	@Test
	public void pressRulesForTheSameCardAMissedPairAndFoundCards()
	{
		final Game hGame = startSoloGame();
		final List<Event> arrUncovered = record(Event.TYPE_GAME_UNCOVER_CARD);
		final List<Event> arrMissed = record(Event.TYPE_GAME_PAIR_MISSED);
		final int[] arrCards = playableCards(hGame);
		final int iFirst = arrCards[0];
		// iOther is neither iFirst nor its match, so pairing the two always misses.
		final int iOther = firstNotMatching(hGame, arrCards, iFirst);

		// The same card twice uncovers it once.
		tapCard(hGame, iFirst);
		tapCard(hGame, iFirst);
		assertEquals(1, arrUncovered.size());

		// A missed pair stays up until the next tap.
		tapCard(hGame, iOther);
		assertEquals(1, arrMissed.size());
		assertEquals(1, hGame.getCardState(iFirst));
		assertEquals(1, hGame.getCardState(iOther));

		// Tapping one of them covers the other and keeps it up as the first card.
		tapCard(hGame, iOther);
		assertEquals(0, hGame.getCardState(iFirst));
		assertEquals(1, hGame.getCardState(iOther));
		assertEquals(2, arrUncovered.size());

		// After another miss, a third card covers the missed pair and is uncovered itself.
		tapCard(hGame, iFirst);
		// iThird is iFirst's match and therefore not iOther, so tapping it makes it the third
		// card, which covers the missed pair.
		final int iThird = hGame.getCardMatchingIndex(iFirst);
		tapCard(hGame, iThird);
		assertEquals(0, hGame.getCardState(iFirst));
		assertEquals(0, hGame.getCardState(iOther));
		assertEquals(1, hGame.getCardState(iThird));

		// A found card ignores taps.
		tapCard(hGame, iFirst);
		assertEquals(2, hGame.getCardState(iFirst));
		final int iUncovered = arrUncovered.size();
		tapCard(hGame, iFirst);
		assertEquals(iUncovered, arrUncovered.size());
		assertEquals(0, hGame.getSubState());
	}

	@Test
	public void theClockCountsDownEachSecondAndHurriesAtTwentySeconds()
	{
		final Game hGame = startSoloGame();
		final List<Object> arrSeconds = recordData(Event.TYPE_GAME_TIME, Object.class);
		assertColor(Constants.COLOR_WARM_GREEN, timeBarColor());

		run(2100);
		// Ticks come once a second, so 2.1 s brings 99 and then 98, with no tick for 100 itself.
		assertEquals(Arrays.asList(99, 98), arrSeconds);
		assertEquals(0, plays(R.raw.hurry_up));

		// Level 0 gives 100 s; a long frame takes the clock to 20 s left.
		skip(78);
		// 100 − 2.1 − 78 leaves just under 20 s; the tick reported for that long frame is 20, and
		// it sets off the hurry sound once.
		assertEquals(20, arrSeconds.get(arrSeconds.size() - 1));
		assertEquals(1, plays(R.raw.hurry_up));
		run(1100);
		assertEquals(19, arrSeconds.get(arrSeconds.size() - 1));
		// The hurry sound stays at one play after the next tick, and the game is still running.
		assertEquals(1, plays(R.raw.hurry_up));
		assertEquals(1, hGame.getState());
	}

	@Test
	public void runningOutOfTimeLosesIntoGameOverWithTryAgainAndQuit()
	{
		final Game hGame = startSoloGame();
		// A single frame as long as the level's whole time ends the game at once; the time left
		// then reads 0 rather than a negative value, and the bar turns red.
		skip(GameHelper.getMaxTime(0));
		final GameResultTimed hResult = (GameResultTimed) hGame.getResult();
		assertEquals(2, hResult.getType());
		assertEquals(0, hResult.getTimeLeft(), 0);
		assertColor(Constants.COLOR_WARM_RED, timeBarColor());
		runUntil(Gamestate.TYPE_GAME_OVER, 3000);
		run(700);

		// Try Again, on the right, starts a new game of the same level.
		tap(Dimens.TWO_BUTTON_WIDTH * 1.5f, Dimens.ADVERTISING_HEIGHT + Dimens.DEFAULT_BUTTON_HEIGHT / 2f);
		runUntil(Gamestate.TYPE_INIT_GAME, 500);
		runUntil(Gamestate.TYPE_GAME, 3000);
		final Game hNewGame = game();
		// Try Again makes a new Game object rather than resetting the old one.
		assertNotSame(hGame, hNewGame);
		runUntilActive(hNewGame, 3000);

		// The new game is lost the same way, so that Quit can be tried from Game Over.
		skip(GameHelper.getMaxTime(0));
		runUntil(Gamestate.TYPE_GAME_OVER, 3000);
		run(700);
		// Quit, on the left, returns to the menu.
		tap(Dimens.TWO_BUTTON_WIDTH / 2f, Dimens.ADVERTISING_HEIGHT + Dimens.DEFAULT_BUTTON_HEIGHT / 2f);
		runUntil(Gamestate.TYPE_MENU, 500);
	}

	@Test
	public void tapsAreDroppedWhileAnyStartAnimationRuns()
	{
		startSoloGameOpened();
		runUntil(Gamestate.TYPE_GAME, 3000);
		final Game hGame = game();
		final List<Event> arrPressed = record(Event.TYPE_CARD_PRESSED);
		final int iCard = playableCards(hGame)[0];

		// READY has ended after about 1.1 s, while SET and GO still run.
		run(1300);
		tapCard(hGame, iCard);
		// The tap during SET and GO does not even become a press event, so the game never sees it.
		assertEquals(0, arrPressed.size());

		runUntilActive(hGame, 3000);
		tapCard(hGame, iCard);
		assertEquals(1, arrPressed.size());
		// Once the game is active, the same tap sends one press and turns the card up.
		assertEquals(1, hGame.getCardState(iCard));
	}

	@Test
	public void cardPressesAreIgnoredWhileTheGameIsNotActive()
	{
		startSoloGameOpened();
		runUntil(Gamestate.TYPE_GAME, 3000);
		final Game hGame = game();
		final int iCard = playableCards(hGame)[0];
		final EventService hEvents = (EventService) ServiceLocator.l(Service.TYPE_EVENT);

		// Sending the press straight to the event service gets past the input lock, so this checks
		// the game's own refusal while it is not active.
		hEvents.send(EventFactory.c(Event.TYPE_CARD_PRESSED, iCard, 0));
		run(100);
		assertEquals(0, hGame.getCardState(iCard));

		runUntilActive(hGame, 3000);
		// Once paused through the back key, the game again leaves the card as it is.
		back();
		runUntil(Gamestate.TYPE_GAME_PAUSED, 500);
		hEvents.send(EventFactory.c(Event.TYPE_CARD_PRESSED, iCard, 0));
		run(100);
		assertEquals(0, hGame.getCardState(iCard));
	}

	// ---------------------------------------------------------------------------------------------

	/** Menu, Play, Solo, level 1: returns once the game has been created. */
	private void startSoloGameOpened()
	{
		launchToMenu();
		openChooseLevel();
		// Level 1 sits in the top left slot of the choose level grid.
		tapLevel(0);
		runUntil(Gamestate.TYPE_INIT_GAME, 500);
		// The chooser's level 1 is index 0 here, the index the helpers below pass to GameHelper.
		assertEquals(0, levels().getCurrentLevel());
	}

	/** Starts a solo game of level 1 and returns it once READY SET GO has started it. */
	private Game startSoloGame()
	{
		startSoloGameOpened();
		runUntil(Gamestate.TYPE_GAME, 3000);
		final Game hGame = game();
		runUntilActive(hGame, 3000);
		return hGame;
	}

	/** Taps a card where the game screen lays it out and lets its flip end. */
	private void tapCard(final Game hGame, final int iCard)
	{
		// The card size is level 0's, so this helper places taps correctly only in level 1 games.
		tapCard(hGame, iCard, GameHelper.getCardSize(0));
		// A found pair's animations hold the input for about 0.83 s, a missed pair's 0.55 s.
		run(900);
	}

	/**
	 * Returns the indexes of the cards reading 0, in ascending order; they are read once, so the
	 * array does not follow later changes.
	 */
	private static int[] playableCards(final Game hGame)
	{
		final List<Integer> arrCards = new ArrayList<Integer>();
		for (int i = 0; i < hGame.getCardCount(); i++)
		{
			if (hGame.getCardState(i) == 0)
			{
				arrCards.add(i);
			}
		}
		return arrCards.stream().mapToInt(Integer::intValue).toArray();
	}

	/** The first playable card other than the given one and its match. */
	private static int firstNotMatching(final Game hGame, final int[] arrCards, final int iOther)
	{
		for (final int iCard : arrCards)
		{
			if (iCard != iOther && hGame.getCardMatchingIndex(iOther) != iCard)
			{
				return iCard;
			}
		}
		// Reached when only the given card and its match are playable, as in a game with one pair
		// left.
		throw new AssertionError("No such card");
	}

	/** Lets one frame of the given seconds pass, as when the device stalls. */
	private static void skip(final int iSeconds)
	{
		// The clock jumps with no frame in between, so the first frame of run(100) gets the whole
		// jump as its delta.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(iSeconds));
		run(100);
	}

	private static Vibrator vibrator()
	{
		return (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
	}

	/** The colour of the filled part of the game screen's time bar. */
	private static Color timeBarColor()
	{
		final Time hTime = find(Time.class).get(0);
		// Reads the private field by its name, so renaming it in Time breaks this helper only when
		// a test runs.
		return (Color) field(hTime, Time.class, "m_hTimeColor");
	}

	private static void assertColor(final Color hExpected, final Color hActual)
	{
		// Red, green and blue are compared within 0.01, and alpha is not checked.
		assertEquals(hExpected.r, hActual.r, 0.01f);
		assertEquals(hExpected.g, hActual.g, 0.01f);
		assertEquals(hExpected.b, hActual.b, 0.01f);
	}
}
