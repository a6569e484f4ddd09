/*
 * Opens the level chooser through the menu, with highscores set directly on the level service. The
 * tests then tap slots, turn pages with the arrows and read the entries' private captions and
 * heights. A level with a highscore is unlocked, and the first locked level after those is still
 * playable. The tests depend on that rule, on 16 entries per page and on highscores surviving a
 * relaunch.
 */
package com.cydazo.memorybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cydazo.memorybox.game.Game;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.choose_level.LevelEntry;
import com.cydazo.memorybox.screen.choose_level.LevelList;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.impl.event.Event;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Job 6 (choose level) and the level locking and highscore rules of LevelServiceImpl. */
public class ChooseLevelTest extends GameTestCase
{
	@Test
	public void pressingAnUnlockedLevelStartsASoloGameOfThatLevel()
	{
		launchToMenu();
		for (int i = 0; i < 10; i++)
		{
			// Highscores on levels 0 to 9 unlock them, so slot 5 on the first page is playable.
			levels().setHighscore(i, 100);
		}
		openChooseLevel();

		tapLevel(5);
		runUntil(Gamestate.TYPE_INIT_GAME, 500);
		runUntil(Gamestate.TYPE_GAME, 3000);

		final Game hGame = game();
		// A level chosen here starts a game in mode 0.
		assertEquals(0, hGame.getGameMode());
		assertEquals(5, levels().getCurrentLevel());
		// Levels 4 and 5 play 4 pairs on a 4 x 5 grid.
		assertEquals(4, hGame.getPairCount());
		assertEquals(20, hGame.getCardCount());
	}

	@Test
	public void arrowsTurnPagesAndOnlyTheFirstLockedLevelIsPlayable()
	{
		launchToMenu();
		for (int i = 0; i < 20; i++)
		{
			levels().setHighscore(i, 100);
		}
		openChooseLevel();
		// Recording starts after the list has opened, so opening on the current page is not
		// counted.
		final List<Event> arrPageChanges = record(Event.TYPE_PAGE_CHANGED);

		tapArrowRight();
		assertEquals(1, arrPageChanges.size());

		// Page 1 holds levels 16 to 31: level 21 is locked, level 20 is the first locked one.
		tapLevel(5);
		// Tapping a locked level does nothing, so the state stays at the chooser.
		run(500);
		assertEquals(Gamestate.TYPE_CHOOSE_LEVEL, state());

		tapLevel(4);
		runUntil(Gamestate.TYPE_INIT_GAME, 500);
		assertEquals(20, levels().getCurrentLevel());
		// Level 20 plays 12 pairs on a 6 x 6 grid.
		runUntil(Gamestate.TYPE_GAME, 3000);
		assertEquals(12, game().getPairCount());
		assertEquals(36, game().getCardCount());
	}

	@Test
	public void theListOpensOnThePageOfTheCurrentLevelAndArrowsStopAtTheEnds()
	{
		launchToMenu();
		levels().setCurrentLevel(60);
		openChooseLevel();
		final List<Event> arrPageChanges = record(Event.TYPE_PAGE_CHANGED);
		final List<Event> arrRight = record(Event.TYPE_BTN_ARROW_RIGHT);
		final List<Event> arrLeft = record(Event.TYPE_BTN_ARROW_LEFT);

		// 61 levels fill 4 pages; the last one holds level 61 alone, and no right arrow.
		assertEquals("61", caption(entries().get(12), "m_sLevelCaption"));
		tapArrowRight();
		// The right arrow is absent, so the tap sends no arrow event.
		assertEquals(0, arrRight.size());

		// Four taps from page 3: three turn to pages 2, 1 and 0, and the fourth finds no arrow.
		for (int i = 0; i < 4; i++)
		{
			tapArrowLeft();
		}
		// On page 0 the left arrow is gone too.
		assertEquals(3, arrLeft.size());
		assertEquals(3, arrPageChanges.size());
		assertEquals("1", caption(entries().get(0), "m_sLevelCaption"));
	}

	@Test
	public void entriesShowLockedLevelsAndHighscores()
	{
		launchToMenu();
		levels().setHighscore(0, 1000);
		levels().setHighscore(1, 1500);
		levels().setHighscore(2, 2500000);
		openChooseLevel();

		final List<LevelEntry> arrEntries = entries();
		// 1000 shows whole, while 1500 shows as 1K and 2500000 as 2M, both cut down rather than
		// rounded.
		assertEquals("1000", caption(arrEntries.get(0), "m_sScoreCaption"));
		assertEquals("1K", caption(arrEntries.get(1), "m_sScoreCaption"));
		assertEquals("2M", caption(arrEntries.get(2), "m_sScoreCaption"));
		// Level 4 is the first locked level and shows unlocked, with no score; level 5 is locked.
		assertEquals("-", caption(arrEntries.get(3), "m_sScoreCaption"));
		assertEquals(Dimens.LEVEL_UNLOCKED_HEIGHT, arrEntries.get(3).height, 0);
		assertEquals(Dimens.LEVEL_LOCKED_HEIGHT, arrEntries.get(4).height, 0);
	}

	@Test
	public void highscoresLockSkippedLevelsAndOutliveARelaunch()
	{
		launchToMenu();
		// With no highscore, even level 0 counts as locked.
		assertTrue(levels().isLocked(0));
		levels().setHighscore(2, 700);
		// A lower score replaces the level's highscore. Level 1 was skipped and stays locked,
		// while level 2 is unlocked.
		levels().setHighscore(2, 300);
		assertTrue(levels().isLocked(1));
		assertFalse(levels().isLocked(2));

		// The relaunch does not click the agreement again; the launcher is expected to request the
		// game activity by itself.
		closeGame();
		launchToAgreement();
		startRequestedActivity();
		runUntil(Gamestate.TYPE_MENU, 10000);
		assertTrue(levels().isLocked(1));
		// The level keeps the last score set, 300, while the best highscore keeps 700.
		assertEquals(300, levels().getHighscore(2));
		assertEquals(700, levels().getBestHighscore());
	}

	// ---------------------------------------------------------------------------------------------

	private void tapArrowLeft()
	{
		// The left arrow is the first of two buttons in the bar just above the advertising bar.
		// The y is that bar's middle in stage coordinates.
		tap(Dimens.TWO_BUTTON_WIDTH / 2f, Dimens.ADVERTISING_HEIGHT + Dimens.DEFAULT_BUTTON_HEIGHT / 2f);
		// The entries change in a hide and show of about 0.6 s.
		run(700);
	}

	private void tapArrowRight()
	{
		// The right arrow is the second button, so its middle is one and a half button widths in.
		tap(Dimens.TWO_BUTTON_WIDTH * 1.5f, Dimens.ADVERTISING_HEIGHT + Dimens.DEFAULT_BUTTON_HEIGHT / 2f);
		run(700);
	}

	/** The 16 level entries of the choose level screen, in slot order. */
	private static List<LevelEntry> entries()
	{
		final List<LevelEntry> arrEntries = new ArrayList<LevelEntry>();
		// Only the children of LevelList actors are collected; other actors on the screen's root
		// are skipped.
		for (final GameActor hChild : children(screen(Gamestate.TYPE_CHOOSE_LEVEL).getRoot()))
		{
			if (hChild instanceof LevelList)
			{
				for (final GameActor hEntry : children(hChild))
				{
					arrEntries.add((LevelEntry) hEntry);
				}
			}
		}
		return arrEntries;
	}

	private static String caption(final LevelEntry hEntry, final String sField)
	{
		// Reads a private String field declared by LevelEntry itself.
		return (String) field(hEntry, sField);
	}
}
