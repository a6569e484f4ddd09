package com.cydazo.memorybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.cydazo.memorybox.screen.menu.BtnInfo;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.StageService;

import org.junit.Test;

/**
 * Job 4, the quit confirmation, and the rules of the state machine that route the back key:
 * an exact transition wins over the wildcard one, the ignore state drops it, and No asks
 * explicitly (103) for the state the confirmation came from.
 */
public class QuitTest extends GameTestCase
{
	private static final int MENU_QUIT = 4, MENU_PLAY = 0, MENU_PLAY_SOLO = 0, MENU_OPTIONS = 2;
	/** Yes and No sit in the two-button bar: BottomButtonDoubleLeft and -Right, 78 above the bottom. */
	private static final float YES_X = 63 + 145 / 2f, YES_Y = 78 + 70 / 2f;
	private static final float NO_X = 274 + 142 / 2f, NO_Y = 78 + 69 / 2f;

	@Test
	public void quitInTheMenuAsksAndYesEndsTheApp()
	{
		launchToMenu();
		tapMenuButton(MENU_QUIT);
		runUntil(Gamestate.TYPE_CONFIRM_QUIT, 1000);
		run(800);

		tap(YES_X, YES_Y);
		run(300);
		assertTrue(m_hGame.get().isFinishing());
		assertEquals("services torn down", Gamestate.TYPE_INVALID, state());
	}

	@Test
	public void backKeyAsksToQuitAndNoReturnsToTheStateItCameFrom()
	{
		launchToMenu();
		tapMenuButton(MENU_OPTIONS);
		runUntil(Gamestate.TYPE_OPTIONS, 1000);
		run(800);

		back();
		runUntil(Gamestate.TYPE_CONFIRM_QUIT, 1000);
		run(800);

		tap(NO_X, NO_Y);
		runUntil(Gamestate.TYPE_OPTIONS, 1000);
		run(300);
		assertFalse(m_hGame.get().isFinishing());
	}

	@Test
	public void backKeyOnTheLevelChooserGoesToTheMenuInsteadOfAsking()
	{
		launchToMenu();
		tapMenuButton(MENU_PLAY);
		run(800);
		tapMenuButton(MENU_PLAY_SOLO);
		runUntil(Gamestate.TYPE_CHOOSE_LEVEL, 1000);
		run(1500);

		back();
		run(300);
		assertEquals(Gamestate.getStringFromType(Gamestate.TYPE_MENU), Gamestate.getStringFromType(state()));
	}

	@Test
	public void backKeyWhileLoadingIsIgnored()
	{
		launchToAgreement().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		startRequestedActivity();
		runUntil(Gamestate.TYPE_INITIAL, 1000);

		back();
		run(100);
		assertEquals(Gamestate.TYPE_INITIAL, state());
		runUntil(Gamestate.TYPE_MENU, 3000);
	}

	/** Taps the middle of a menu button, placed as MenuButton places it from BtnInfo. */
	private void tapMenuButton(final int i)
	{
		final float fPadding = (((StageService) ServiceLocator.l(0)).getStageHeight() - 720f) / 2f;
		tap(BtnInfo.MENU_BUTTON_X[i] + BtnInfo.MENU_BUTTON_WIDTH[i] / 2f,
				BtnInfo.MENU_BUTTON_Y[i] + fPadding + BtnInfo.MENU_BUTTON_HEIGHT[i] / 2f);
	}
}
