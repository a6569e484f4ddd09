/*
 * Checks how the app ends, or where the back key leads, by driving the menu, the quit
 * confirmation, the level chooser and the loading state. It then reads the gamestate and whether
 * the activity is finishing. Once the app has ended, state() reads TYPE_INVALID, which the tests
 * take to mean the services were torn down.
 */
package com.cydazo.memorybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.cydazo.memorybox.service.Gamestate;

import org.junit.Test;

/**
 * Job 4: Quit in the menu ends the app at once; the back key asks first. Also the rules of the
 * state machine that route the back key: an exact transition wins over the wildcard one, the
 * ignore state drops it, and No asks explicitly (103) for the state the confirmation came from.
 */
public class QuitTest extends GameTestCase
{
	/**
	 * These are button indexes for tapMenuButton; Play Solo is button 0 of the buttons shown after
	 * Play, just as Play is button 0 of the main menu.
	 */
	private static final int MENU_QUIT = 4, MENU_PLAY = 0, MENU_PLAY_SOLO = 0;

	@Test
	public void quitInTheMenuEndsTheAppAtOnce()
	{
		launchToMenu();
		tapMenuButton(MENU_QUIT);
		run(300);

		assertTrue("no confirmation to answer", m_hGame.get().isFinishing());
		assertEquals("services torn down", Gamestate.TYPE_INVALID, state());
	}

	@Test
	public void backKeyInTheMenuAsksNoReturnsToTheMenuAndYesEndsTheApp()
	{
		launchToMenu();
		back();
		runUntil(Gamestate.TYPE_CONFIRM_QUIT, 1000);
		run(800);

		tap(BOTTOM_RIGHT_X, BOTTOM_Y); // No
		runUntil(Gamestate.TYPE_MENU, 1000);
		run(1500);
		// After No, the activity is still running 1.5 s later.
		assertFalse(m_hGame.get().isFinishing());

		back();
		runUntil(Gamestate.TYPE_CONFIRM_QUIT, 1000);
		run(800);
		tap(BOTTOM_LEFT_X, BOTTOM_Y); // Yes
		run(300);
		assertTrue(m_hGame.get().isFinishing());
		assertEquals("services torn down", Gamestate.TYPE_INVALID, state());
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
		// Comparing the names makes a failure show which state was reached, instead of two bare
		// numbers.
		assertEquals(Gamestate.getStringFromType(Gamestate.TYPE_MENU), Gamestate.getStringFromType(state()));
	}

	@Test
	public void backKeyWhileLoadingIsIgnored()
	{
		launchToAgreement().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		startRequestedActivity();
		// Accepting the agreement and starting the activity it asked for reaches the initial
		// loading state, so the back key is tried before the menu appears.
		runUntil(Gamestate.TYPE_INITIAL, 1000);

		back();
		run(100);
		// The back key leaves loading untouched, and loading still goes on to the menu.
		assertEquals(Gamestate.TYPE_INITIAL, state());
		runUntil(Gamestate.TYPE_MENU, 3000);
	}
}
