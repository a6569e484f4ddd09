package com.cydazo.memorybox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;

import com.cydazo.memorybox.screen.menu.BtnInfo;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.StageService;
import com.cydazo.memorybox.service.impl.event.Event;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3, 13 and 14: the main menu, its play sub-menu, the leaderboard and more games. */
public class MenuTest extends GameTestCase
{
	private static final int PLAY = 0, HIGHSCORE = 1, MORE_GAMES = 3, QUIT = 4;
	/** Index of Back in the play sub-menu, where the main menu has More games. */
	private static final int BACK = 3;

	@Test
	public void playTurnsTheButtonsIntoThePlayMenuAndBackTurnsThemBack()
	{
		launchToMenu();
		final List<Event> arrPlay = record(200);
		final List<Event> arrTransform = record(205);
		final List<Event> arrBack = record(206);
		final List<Event> arrMoreGames = record(203);
		final int iClicks = clicks();

		tapMenuButton(PLAY);
		run(800);
		assertEquals(1, arrPlay.size());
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
		assertEquals("a click for each press", 3, clicks() - iClicks);

		// The back key turns the play sub-menu back too, without asking to quit.
		tapMenuButton(PLAY);
		run(800);
		back();
		run(800);
		assertEquals(4, arrTransform.size());
		assertEquals(Gamestate.TYPE_MENU, state());
		tapMenuButton(MORE_GAMES);
		run(800);
		assertEquals(2, arrMoreGames.size());
	}

	@Test
	public void highscoreOpensTheScoreServicesLeaderboard()
	{
		launchToMenu();
		tapMenuButton(HIGHSCORE);
		run(500);

		final Intent hStarted = shadowOf(m_hGame.get()).getNextStartedActivity();
		assertEquals(LeaderboardsScreenActivity.class.getName(), hStarted.getComponent().getClassName());
		assertEquals(2, hStarted.getIntExtra("leaderboard", -1));
		assertEquals(Gamestate.TYPE_MENU, state());
	}

	@Test
	public void moreGamesShowsItsMessageAsAToast()
	{
		launchToMenu();
		tapMenuButton(MORE_GAMES);
		run(500);

		assertEquals(m_hGame.get().getString(R.string.mb_error_more_games), ShadowToast.getTextOfLatestToast());
		assertEquals(Gamestate.TYPE_MENU, state());
	}

	/** Taps the middle of a menu button, placed as MenuButton places it from BtnInfo. */
	private void tapMenuButton(final int i)
	{
		final float fPadding = (((StageService) ServiceLocator.l(0)).getStageHeight() - 720f) / 2f;
		tap(BtnInfo.MENU_BUTTON_X[i] + BtnInfo.MENU_BUTTON_WIDTH[i] / 2f,
				BtnInfo.MENU_BUTTON_Y[i] + fPadding + BtnInfo.MENU_BUTTON_HEIGHT[i] / 2f);
	}

	/** How often the sound service's pool has played the click sound. */
	private static int clicks()
	{
		try
		{
			final Field hField = ServiceLocator.l(18).getClass().getDeclaredField("m_hSounds");
			hField.setAccessible(true);
			return shadowOf((SoundPool) hField.get(ServiceLocator.l(18))).getResourcePlaybacks(R.raw.click).size();
		}
		catch (final ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}
}
