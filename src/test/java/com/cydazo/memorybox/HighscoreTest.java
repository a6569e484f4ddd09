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
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.menu.BtnInfo;
import com.cydazo.memorybox.screen.show_message.ShowMessageData;
import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.GameService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.LevelService;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

import java.util.ArrayList;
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

		assertTrue(iScore > 0);
		assertEquals(iScore, levels().getHighscore(0));
		assertEquals("[" + iScore + "]", highscorePrefs().getString("PREF_KEY_HIGHSCORE_VALUES", null));
		tap(RIGHT_X, BUTTON_Y);
		runUntil(Gamestate.TYPE_GAME, 5000);
		assertEquals(1, levels().getCurrentLevel());
	}

	@Test
	public void aLowerScoreKeepsTheStoredLevelHighscore()
	{
		highscorePrefs().edit().putString("PREF_KEY_HIGHSCORE_VALUES", "[100000]").commit();
		launchToMenu();
		final int iScore = winLevelToHighscore(0);

		assertTrue(iScore < 100000);
		assertEquals(100000, levels().getHighscore(0));
	}

	@Test
	public void submitSendsTheScoreAndViewShowsItOnTheLeaderboard()
	{
		launchToMenu();
		final int iScore = winLevelToHighscore(0);

		tap(LEFT_X, BUTTON_Y);
		runUntil(Gamestate.TYPE_WORKING, 1000);
		runUntil(Gamestate.TYPE_HIGHSCORE_STORED, 3000);
		run(1000);
		tap(LEFT_X, BUTTON_Y);
		run(200);
		final Intent hIntent = shadowOf(m_hGame.get()).getNextStartedActivity();
		assertEquals(LeaderboardsScreenActivity.class.getName(), hIntent.getComponent().getClassName());
		final LeaderboardsScreenActivity hBoard = Robolectric.buildActivity(LeaderboardsScreenActivity.class, hIntent).setup().get();
		assertTrue(Arrays.asList(textOf(hBoard).split("\n")).contains(String.valueOf(iScore)));

		run(1000);
		tap(RIGHT_X, BUTTON_Y);
		runUntil(Gamestate.TYPE_GAME, 5000);
		assertEquals(1, levels().getCurrentLevel());
	}

	@Test
	public void submitWhileOfflineShowsTheErrorAndReturnsToTheHighscore()
	{
		launchToMenu();
		winLevelToHighscore(0);
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		final List<ShowMessageData> arrMessages = recordMessages();

		tap(LEFT_X, BUTTON_Y);
		runUntil(Gamestate.TYPE_SHOW_MESSAGE, 3000);
		assertEquals(ShowMessageData.TYPE_ERROR, arrMessages.get(0).getMessageType());
		assertEquals(m_hGame.get().getString(R.string.mb_msg_highscore_error), arrMessages.get(0).getMessage());
		run(1000);
		tap(OK_X, BUTTON_Y);
		runUntil(Gamestate.TYPE_HIGHSCORE, 2000);
	}

	@Test
	public void continueAfterTheLastLevelReturnsToTheMenu()
	{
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
		tap(RIGHT_X, BUTTON_Y);
		runUntil(Gamestate.TYPE_MENU, 2000);
		assertEquals(60, levels().getCurrentLevel());
	}

	// ----------------------------------------------------------------------

	private static final float BUTTON_Y = 78 + Dimens.BTN_BOTTOM_LEFT_HEIGHT / 2f;
	private static final float LEFT_X = 63 + Dimens.BTN_BOTTOM_LEFT_WIDTH / 2f;
	private static final float RIGHT_X = 274 + Dimens.BTN_BOTTOM_RIGHT_WIDTH / 2f;
	private static final float OK_X = 158 + Dimens.BTN_BOTTOM_MIDDLE_WIDTH / 2f;

	private static LevelService levels()
	{
		return (LevelService) ServiceLocator.l(15);
	}

	private static SharedPreferences highscorePrefs()
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences("HIGHSCORE_MEMORYBOX", Context.MODE_PRIVATE);
	}

	private static String textOf(final LeaderboardsScreenActivity hBoard)
	{
		return ((TextView) ((ViewGroup) hBoard.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
	}

	/** Records the data of every message the game asks to show from now on. */
	private static List<ShowMessageData> recordMessages()
	{
		final List<ShowMessageData> arrMessages = new ArrayList<ShowMessageData>();
		((EventService) ServiceLocator.l(9)).addListener(Event.TYPE_SHOW_MESSAGE, new EventService.EventListener()
		{
			@Override
			public void onEvent(final Event hEvent)
			{
				arrMessages.add((ShowMessageData) hEvent.getData());
			}
		});
		return arrMessages;
	}

	/**
	 * From the menu: Play, Solo, the level in the given slot of the page the chooser opens on, every
	 * pair uncovered, Continue on the save-image screen; returns the game's score.
	 */
	private int winLevelToHighscore(final int iSlot)
	{
		final float fPlayX = BtnInfo.MENU_BUTTON_X[0] + BtnInfo.MENU_BUTTON_WIDTH[0] / 2f;
		final float fPlayY = BtnInfo.MENU_BUTTON_Y[0] + (STAGE_HEIGHT - 720) / 2 + BtnInfo.MENU_BUTTON_HEIGHT[0] / 2f;
		tap(fPlayX, fPlayY);
		run(1000);
		tap(fPlayX, fPlayY);
		runUntil(Gamestate.TYPE_CHOOSE_LEVEL, 2000);
		run(1500);
		// LevelEntry's layout: 4 x 4 slots of 108 x 120 from x 24, in an area 536 high (480 of
		// slots) centred between the 78 and 72 high bars.
		final float fMaxHeight = STAGE_HEIGHT - 78 - 72;
		final float fAreaY = 150 + fMaxHeight / 2 - (536 + (fMaxHeight - 536) / 3) / 2;
		tap(24 + (iSlot % 4) * 108 + 54, fAreaY + 480 - (iSlot / 4) * 120 - 60);
		runUntil(Gamestate.TYPE_GAME, 5000);

		final Game hGame = ((GameService) ServiceLocator.l(16)).getGame();
		for (int i = 0; i < hGame.getCardCount(); i++)
		{
			if (hGame.getCardState(i) == 0)
			{
				uncover(hGame, i);
				uncover(hGame, hGame.getCardMatchingIndex(i));
			}
		}
		runUntil(Gamestate.TYPE_SAVE_IMAGE, 5000);
		run(1000);
		tap(RIGHT_X, BUTTON_Y);
		runUntil(Gamestate.TYPE_HIGHSCORE, 2000);
		run(1500);
		return hGame.getHighscore();
	}

	private void uncover(final Game hGame, final int iCard)
	{
		final float fSize = (float) Dimens.MAX_PLAY_AREA_WIDTH / hGame.getCardCountX();
		final float fAreaY = (STAGE_HEIGHT - 78 - 42) / 2 + 78 - hGame.getCardCountY() * fSize / 2;
		for (int i = 0; i < 50 && hGame.getCardState(iCard) == 0; i++)
		{
			tap((hGame.getXElement(iCard) + 0.5f) * fSize, fAreaY + (hGame.getYElement(iCard) + 0.5f) * fSize);
			run(100);
		}
		assertTrue(hGame.getCardState(iCard) != 0);
	}
}
