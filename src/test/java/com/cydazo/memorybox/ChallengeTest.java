/*
 * Plays challenges started from the score service's challenge screen. Robolectric does not open
 * that screen by itself, so each test reads the intent the game started and builds the activity. A
 * won challenge, an offline one and a timed-out one are followed through the finish, submit and
 * message states. The submitted score is then looked up on the leaderboard screen.
 */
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
import com.cydazo.memorybox.screen.show_message.ShowMessageData;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.impl.event.Event;
import com.scoreloop.client.android.ui.ChallengesScreenActivity;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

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
		// A solo game of this level would have 150 s; a challenge has 100 s whatever the level.
		levels().setCurrentLevel(5);
		openChallengeScreen();
		runUntil(Gamestate.TYPE_GAME, 5000);
		final Game hGame = game();
		// The challenge screen starts the game in mode 2.
		assertEquals(2, hGame.getGameMode());

		winGame(hGame);
		runUntil(Gamestate.TYPE_FINISHED_CHALLENGE, 3000);
		final float fTimeLeft = ((GameResultTimed) hGame.getResult()).getTimeLeft();
		// Winning by taps uses up some seconds of the 100, so the time left is below 100 but above
		// 80.
		assertTrue(fTimeLeft > 80f && fTimeLeft < 100f);
		// The submit passes through the working state before its success state.
		runUntil(Gamestate.TYPE_WORKING, 1000);
		runUntil(Gamestate.TYPE_CHALLENGE_SUBMIT_SUCCESS, 3000);
		run(1000);
		// View opens the challenge screen again, but it may start a game only from the menu.
		tap(BOTTOM_LEFT_X, BOTTOM_Y);
		run(200);
		buildChallengeScreen();
		run(1000);
		assertEquals(Gamestate.TYPE_CHALLENGE_SUBMIT_SUCCESS, state());
		// The right bottom button leads back to the menu.
		tap(BOTTOM_RIGHT_X, BOTTOM_Y);
		runUntil(Gamestate.TYPE_MENU, 2000);
		run(1500);

		// Menu button 1 is Highscore, which starts the leaderboard screen. Its text lists one
		// score per line, and the game's highscore must be one of them.
		tapMenuButton(1);
		run(200);
		assertTrue(Arrays.asList(leaderboardText().split("\n")).contains(String.valueOf(hGame.getHighscore())));
	}

	@Test
	public void aChallengeSubmittedOfflineShowsTheErrorAndLeadsToTheMenu()
	{
		launchToMenu();
		openChallengeScreen();
		runUntil(Gamestate.TYPE_GAME, 5000);
		// The network is taken away only after the game has started, so only the submit fails.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		// The message event is pooled and reset once handled, so its data is read as it arrives.
		final List<ShowMessageData> arrMessages = recordData(Event.TYPE_SHOW_MESSAGE, ShowMessageData.class);

		winGame(game());
		runUntil(Gamestate.TYPE_SHOW_MESSAGE, 6000);
		assertEquals(ShowMessageData.TYPE_ERROR, arrMessages.get(0).getMessageType());
		assertEquals(m_hGame.get().getString(R.string.mb_msg_challenge_error), arrMessages.get(0).getMessage());
		run(1000);
		// Ok in the middle of the bottom bar dismisses the error and returns to the menu.
		tap(BOTTOM_MIDDLE_X, BOTTOM_Y);
		runUntil(Gamestate.TYPE_MENU, 2000);
	}

	@Test
	public void aTimedOutChallengeIsSubmittedToo()
	{
		launchToMenu();
		openChallengeScreen();
		runUntil(Gamestate.TYPE_GAME, 5000);

		// With no taps, the 100 s challenge clock runs out within the 105 s allowed. That leaves a
		// highscore of 0, which is still submitted.
		runUntil(Gamestate.TYPE_FINISHED_CHALLENGE, 105000);
		assertEquals(0, game().getHighscore());
		runUntil(Gamestate.TYPE_CHALLENGE_SUBMIT_SUCCESS, 3000);
	}

	// ----------------------------------------------------------------------

	/** Play, then Challenge in the play sub-menu, which opens the challenge screen. */
	private void openChallengeScreen()
	{
		tapMenuButton(0);
		run(1000);
		// Index 2 of the play sub-menu is the Challenge button.
		tapMenuButton(2);
		run(200);
		buildChallengeScreen();
	}

	/** Builds the challenge screen from the intent the game started it with. */
	private void buildChallengeScreen()
	{
		// getNextStartedActivity takes the intent off the activity's queue, so each call sees the
		// next activity started.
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
}
