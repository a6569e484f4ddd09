/*
 * Drives the main menu buttons by index with tapMenuButton, recording menu events and counting
 * click sounds. Play transforms the buttons into a four-button play sub-menu where index 3 is
 * Back. Highscore starts the leaderboard activity, and More games shows a toast. Each of these
 * leaves the state at the menu.
 */
package com.cydazo.memorybox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.impl.event.Event;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3, 13 and 14: the main menu, its play sub-menu, the leaderboard and more games. */
public class MenuTest extends GameTestCase
{
	/**
	 * Main menu buttons as tapMenuButton indexes them; index 3 is More games only in the main
	 * menu.
	 */
	private static final int PLAY = 0, HIGHSCORE = 1, MORE_GAMES = 3, QUIT = 4;
	/** Index of Back in the play sub-menu, where the main menu has More games. */
	private static final int BACK = 3;

	@Test
	public void playTurnsTheButtonsIntoThePlayMenuAndBackTurnsThemBack()
	{
		launchToMenu();
		final List<Event> arrPlay = record(Event.TYPE_MENU_PLAY);
		final List<Event> arrTransform = record(Event.TYPE_MENU_TRANSFORM);
		final List<Event> arrBack = record(Event.TYPE_MENU_BACK);
		final List<Event> arrMoreGames = record(Event.TYPE_MENU_MORE_GAMES);
		// Baseline click count, so the three presses below (Play, Back, More games) must add
		// exactly three, and the empty tap at Quit none.
		final int iClicks = plays(R.raw.click);

		tapMenuButton(PLAY);
		run(800);
		assertEquals(1, arrPlay.size());
		// Each switch between the menus sends one transform event, so Play and then Back make two.
		assertEquals(1, arrTransform.size());

		// The play sub-menu has no fifth button: where Quit was, a tap finds nothing.
		tapMenuButton(QUIT);
		run(300);
		assertEquals(Gamestate.TYPE_MENU, state());

		tapMenuButton(BACK);
		run(800);
		assertEquals(1, arrBack.size());
		assertEquals(2, arrTransform.size());

		// Back in the main menu the same button is More games again.
		tapMenuButton(MORE_GAMES);
		run(800);
		assertEquals(1, arrMoreGames.size());
		assertEquals(Gamestate.TYPE_MENU, state());
		assertEquals("a click for each press", 3, plays(R.raw.click) - iClicks);
	}

	@Test
	public void highscoreOpensTheScoreServicesLeaderboard()
	{
		launchToMenu();
		tapMenuButton(HIGHSCORE);
		run(500);

		final Intent hStarted = shadowOf(m_hGame.get()).getNextStartedActivity();
		assertEquals(LeaderboardsScreenActivity.class.getName(), hStarted.getComponent().getClassName());
		// The leaderboard intent must carry the extra "leaderboard" with value 2; -1 would mean it
		// is missing.
		assertEquals(2, hStarted.getIntExtra("leaderboard", -1));
		assertEquals(Gamestate.TYPE_MENU, state());
	}

	@Test
	public void moreGamesShowsItsMessageAsAToast()
	{
		launchToMenu();
		tapMenuButton(MORE_GAMES);
		run(500);

		// The toast text must equal the mb_error_more_games string, and the menu state is
		// unchanged.
		assertEquals(m_hGame.get().getString(R.string.mb_error_more_games), ShadowToast.getTextOfLatestToast());
		assertEquals(Gamestate.TYPE_MENU, state());
	}
}
