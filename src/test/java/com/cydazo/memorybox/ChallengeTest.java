package com.cydazo.memorybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydazo.memorybox.game.Game;
import com.cydazo.memorybox.game.GameResultTimed;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.menu.BtnInfo;
import com.cydazo.memorybox.screen.show_message.ShowMessageData;
import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.GameService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;
import com.scoreloop.client.android.ui.ChallengesScreenActivity;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 12: a challenge started by the score service's challenge screen, its result submitted. */
public class ChallengeTest extends GameTestCase
{
	@Test
	public void theChallengeScreenStartsATimedGameWhoseResultIsSubmitted()
	{
		launchToMenu();
		openChallengeScreen();
		runUntil(Gamestate.TYPE_GAME, 5000);
		final Game hGame = game();
		assertEquals(2, hGame.getGameMode());

		winGame(hGame);
		runUntil(Gamestate.TYPE_FINISHED_CHALLENGE, 3000);
		assertEquals(100f, ((GameResultTimed) hGame.getResult()).getMaxTime(), 0f);
		runUntil(Gamestate.TYPE_WORKING, 1000);
		runUntil(Gamestate.TYPE_CHALLENGE_SUBMIT_SUCCESS, 3000);
		run(1000);
		// View opens the challenge screen again, but it may start a game only from the menu.
		tap(LEFT_X, BUTTON_Y);
		run(200);
		buildChallengeScreen();
		run(1000);
		assertEquals(Gamestate.TYPE_CHALLENGE_SUBMIT_SUCCESS, state());
		tap(RIGHT_X, BUTTON_Y);
		runUntil(Gamestate.TYPE_MENU, 2000);
		run(1500);

		tap(menuX(1), menuY(1));
		run(200);
		assertTrue(Arrays.asList(leaderboardText().split("\n")).contains(String.valueOf(hGame.getHighscore())));
	}

	@Test
	public void aChallengeSubmittedOfflineShowsTheErrorAndLeadsToTheMenu()
	{
		launchToMenu();
		openChallengeScreen();
		runUntil(Gamestate.TYPE_GAME, 5000);
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		final List<ShowMessageData> arrMessages = recordMessages();

		winGame(game());
		runUntil(Gamestate.TYPE_SHOW_MESSAGE, 6000);
		assertEquals(ShowMessageData.TYPE_ERROR, arrMessages.get(0).getMessageType());
		assertEquals(m_hGame.get().getString(R.string.mb_msg_challenge_error), arrMessages.get(0).getMessage());
		run(1000);
		tap(OK_X, BUTTON_Y);
		runUntil(Gamestate.TYPE_MENU, 2000);
	}

	@Test
	public void aTimedOutChallengeIsSubmittedToo()
	{
		launchToMenu();
		openChallengeScreen();
		runUntil(Gamestate.TYPE_GAME, 5000);

		runUntil(Gamestate.TYPE_FINISHED_CHALLENGE, 105000);
		assertEquals(0, game().getHighscore());
		runUntil(Gamestate.TYPE_CHALLENGE_SUBMIT_SUCCESS, 3000);
	}

	// ----------------------------------------------------------------------

	private static final float BUTTON_Y = 78 + Dimens.BTN_BOTTOM_LEFT_HEIGHT / 2f;
	private static final float LEFT_X = 63 + Dimens.BTN_BOTTOM_LEFT_WIDTH / 2f;
	private static final float RIGHT_X = 274 + Dimens.BTN_BOTTOM_RIGHT_WIDTH / 2f;
	private static final float OK_X = 158 + Dimens.BTN_BOTTOM_MIDDLE_WIDTH / 2f;

	private static float menuX(final int iButton)
	{
		return BtnInfo.MENU_BUTTON_X[iButton] + BtnInfo.MENU_BUTTON_WIDTH[iButton] / 2f;
	}

	private static float menuY(final int iButton)
	{
		return BtnInfo.MENU_BUTTON_Y[iButton] + (STAGE_HEIGHT - 720) / 2 + BtnInfo.MENU_BUTTON_HEIGHT[iButton] / 2f;
	}

	private static Game game()
	{
		return ((GameService) ServiceLocator.l(16)).getGame();
	}

	/** Play, then Challenge in the play sub-menu, which opens the challenge screen. */
	private void openChallengeScreen()
	{
		tap(menuX(0), menuY(0));
		run(1000);
		tap(menuX(2), menuY(2));
		run(200);
		buildChallengeScreen();
	}

	/** Builds the challenge screen from the intent the game started it with. */
	private void buildChallengeScreen()
	{
		final Intent hIntent = shadowOf(m_hGame.get()).getNextStartedActivity();
		assertEquals(ChallengesScreenActivity.class.getName(), hIntent.getComponent().getClassName());
		Robolectric.buildActivity(ChallengesScreenActivity.class, hIntent).setup();
	}

	/** Builds the leaderboard screen the game started and returns the scores it lists. */
	private String leaderboardText()
	{
		final Intent hIntent = shadowOf(m_hGame.get()).getNextStartedActivity();
		final LeaderboardsScreenActivity hBoard = Robolectric.buildActivity(LeaderboardsScreenActivity.class, hIntent).setup().get();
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

	private void winGame(final Game hGame)
	{
		for (int i = 0; i < hGame.getCardCount(); i++)
		{
			if (hGame.getCardState(i) == 0)
			{
				uncover(hGame, i);
				uncover(hGame, hGame.getCardMatchingIndex(i));
			}
		}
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
