/*
 * Drives the highscore screen that follows a won solo level through the running app. Each test
 * launches to the menu, wins a level with winLevelToHighscore and taps the bottom buttons: left
 * submits and then views, right continues, and middle dismisses a message. It checks the level
 * highscore kept in the HIGHSCORE_MEMORYBOX preferences, the leaderboard activity started for a
 * submitted score, and the state each button leads to. Where a test needs stored scores or a
 * current level, the preferences are written before launchToMenu.
 */
package com.cydazo.memorybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydazo.memorybox.game.Game;
import com.cydazo.memorybox.screen.show_message.ShowMessageData;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.impl.event.Event;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 10 (and View of job 13): the highscore screen after a won level. */
public class HighscoreTest extends GameTestCase
{
	@Test
	public void winningStoresTheLevelHighscoreAndContinuePlaysTheNextLevel()
	{
		launchToMenu();
		final int iScore = winLevelToHighscore(0);

		// A won level must yield a positive score, or the stored-value checks below would prove
		// nothing.
		assertTrue(iScore > 0);
		assertEquals(iScore, levels().getHighscore(0));
		// The stored highscores are a JSON array string with one entry per level, so after one win
		// of level 0 with nothing stored the array holds only that score.
		assertEquals("[" + iScore + "]", highscorePrefs().getString("PREF_KEY_HIGHSCORE_VALUES", null));
		// Continue, the right button, moves the current level from 0 to 1 and starts its game.
		tap(BOTTOM_RIGHT_X, BOTTOM_Y);
		runUntil(Gamestate.TYPE_GAME, 5000);
		assertEquals(1, levels().getCurrentLevel());
	}

	@Test
	public void aLowerScoreKeepsTheStoredLevelHighscore()
	{
		// A high stored score for level 0, written before launch, must survive a lower win.
		highscorePrefs().edit().putString("PREF_KEY_HIGHSCORE_VALUES", "[100000]").commit();
		launchToMenu();
		final int iScore = winLevelToHighscore(0);

		// This guards the premise: only when the new score is really lower does the next assertion
		// show that the higher value is kept.
		assertTrue(iScore < 100000);
		assertEquals(100000, levels().getHighscore(0));
	}

	@Test
	public void submitSendsTheScoreAndViewShowsItOnTheLeaderboard()
	{
		launchToMenu();
		final int iScore = winLevelToHighscore(0);

		tap(BOTTOM_LEFT_X, BOTTOM_Y);
		// Submit passes through the working state before the stored state, and the pause after it
		// gives that screen time before View, the left button, is tapped.
		runUntil(Gamestate.TYPE_WORKING, 1000);
		runUntil(Gamestate.TYPE_HIGHSCORE_STORED, 3000);
		run(1000);
		tap(BOTTOM_LEFT_X, BOTTOM_Y);
		run(200);
		final Intent hIntent = shadowOf(m_hGame.get()).getNextStartedActivity();
		assertEquals(LeaderboardsScreenActivity.class.getName(), hIntent.getComponent().getClassName());
		// Robolectric only records the started intent, so the leaderboard activity is built by
		// hand from it to read what it shows.
		final LeaderboardsScreenActivity hBoard = Robolectric.buildActivity(LeaderboardsScreenActivity.class, hIntent).setup().get();
		// The score must match one whole line of the board's text, not just a substring of a
		// longer number.
		assertTrue(Arrays.asList(textOf(hBoard).split("\n")).contains(String.valueOf(iScore)));

		run(1000);
		tap(BOTTOM_RIGHT_X, BOTTOM_Y);
		runUntil(Gamestate.TYPE_GAME, 5000);
		assertEquals(1, levels().getCurrentLevel());
	}

	@Test
	public void submitWhileOfflineShowsTheErrorAndReturnsToTheHighscore()
	{
		launchToMenu();
		winLevelToHighscore(0);
		// With no active network info the device looks offline, so the Submit that follows fails.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		// Recording starts before the tap so the error message event is caught.
		final List<ShowMessageData> arrMessages = recordData(Event.TYPE_SHOW_MESSAGE, ShowMessageData.class);

		tap(BOTTOM_LEFT_X, BOTTOM_Y);
		runUntil(Gamestate.TYPE_SHOW_MESSAGE, 3000);
		assertEquals(ShowMessageData.TYPE_ERROR, arrMessages.get(0).getMessageType());
		assertEquals(m_hGame.get().getString(R.string.mb_msg_highscore_error), arrMessages.get(0).getMessage());
		run(1000);
		// The middle button dismisses the error and leads back to the highscore screen, not
		// onward.
		tap(BOTTOM_MIDDLE_X, BOTTOM_Y);
		runUntil(Gamestate.TYPE_HIGHSCORE, 2000);
	}

	@Test
	public void continueAfterTheLastLevelReturnsToTheMenu()
	{
		// Sixty stored scores of 1 together with current level 60 put the player on the last of
		// the 61 levels, index 60.
		final JSONArray arrScores = new JSONArray();
		for (int i = 0; i < 60; i++)
		{
			arrScores.put(1);
		}
		highscorePrefs().edit().putString("PREF_KEY_HIGHSCORE_VALUES", arrScores.toString()).commit();
		RuntimeEnvironment.getApplication().getSharedPreferences("OPTIONS_MEMORYBOX", Context.MODE_PRIVATE).edit()
				.putInt("PREF_KEY_OPTIONS_CURRENT_LEVEL", 60).commit();
		launchToMenu();
		assertEquals(61, levels().getLevelCount());

		// The chooser opens on the page of the current level: level 60 is in slot 12 of page 3.
		winLevelToHighscore(12);
		assertEquals(60, levels().getCurrentLevel());
		// With no level after 60, Continue returns to the menu and the current level stays 60
		// rather than advancing.
		tap(BOTTOM_RIGHT_X, BOTTOM_Y);
		runUntil(Gamestate.TYPE_MENU, 2000);
		assertEquals(60, levels().getCurrentLevel());
	}

	// ----------------------------------------------------------------------

	private static SharedPreferences highscorePrefs()
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences("HIGHSCORE_MEMORYBOX", Context.MODE_PRIVATE);
	}

	private static String textOf(final LeaderboardsScreenActivity hBoard)
	{
		// Reads the board as the text of the first child of the activity's content view, which
		// must be a TextView for the cast to hold.
		return ((TextView) ((ViewGroup) hBoard.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
	}

	/**
	 * From the menu: Play, Solo, the level in the given slot of the page the chooser opens on, every
	 * pair uncovered, Continue on the save-image screen; returns the game's score.
	 */
	private int winLevelToHighscore(final int iSlot)
	{
		final Game hGame = winLevel(iSlot);
		// The right button is Continue on the save-image screen that winLevel ends on; the run
		// afterwards lets the highscore screen finish appearing before the score is read from the
		// game.
		tap(BOTTOM_RIGHT_X, BOTTOM_Y);
		runUntil(Gamestate.TYPE_HIGHSCORE, 2000);
		run(1500);
		return hGame.getHighscore();
	}
}
