/*
 * Checks what pausing, destroying and crashing do with the SAVEGAME file in the app's files
 * folder. Pause writes the savegame that SavegameService holds, and deletes a leftover file when
 * the service holds none. A crash deletes the file, but a later pause writes the held savegame
 * again. Destroying unloads the game, and a fresh activity loads it again up to the menu.
 */
package com.cydazo.memorybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cydazo.memorybox.helper.Global;
import com.cydazo.memorybox.helper.Loader;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.SavegameService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.savegame.Savegame;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 16: pausing, resuming and destroying the game activity. */
public class LifecycleTest extends GameTestCase
{
	@Test
	public void pausingDeletesAStaleSavegameAndWritesTheOneHeld()
	{
		launchToMenu();
		// Writing the file directly leaves the service holding nothing, so the pause that follows
		// must delete it.
		Global.writeObject(RuntimeEnvironment.getApplication(), "SAVEGAME", new Savegame(Gamestate.TYPE_GAME));
		m_hGame.pause();
		assertFalse(savegameFile().exists());

		m_hGame.resume();
		// Saving through the service makes the next pause write that savegame, which load then
		// reads back with the paused state.
		savegames().save(new Savegame(Gamestate.TYPE_GAME_PAUSED));
		m_hGame.pause();
		assertEquals(Gamestate.TYPE_GAME_PAUSED, savegames().load().getGamestate());
	}

	@Test
	public void destroyingUnloadsTheGameAndTheNextStartLoadsItAgain()
	{
		launchToMenu();
		m_hGame.pause().stop().destroy();
		assertFalse(Loader.isLoaded());
		assertEquals(Gamestate.TYPE_INVALID, state());

		// The new controller replaces m_hGame so that later helpers act on the restarted activity.
		m_hGame = Robolectric.buildActivity(EntryPointAndroid.class).setup();
		runUntil(Gamestate.TYPE_MENU, 3000);
	}

	@Test
	public void aCrashDeletesTheStoredSavegameButAPausedAppWritesItAgain()
	{
		final Thread.UncaughtExceptionHandler hOriginal = Thread.getDefaultUncaughtExceptionHandler();
		// A no-op handler keeps the simulated crash from failing the test; the handler installed
		// at launch is expected to call it.
		Thread.setDefaultUncaughtExceptionHandler((hThread, hThrowable) -> { });
		try
		{
			launchToMenu();
			savegames().save(new Savegame(Gamestate.TYPE_GAME));
			m_hGame.pause();
			assertTrue(savegameFile().exists());
			m_hGame.resume();

			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException());
			assertFalse(savegameFile().exists());
			// The service still holds the savegame after the crash, so this pause writes the file
			// again.
			m_hGame.pause();
			assertTrue(savegameFile().exists());
		}
		finally
		{
			Thread.setDefaultUncaughtExceptionHandler(hOriginal);
		}
	}

	private static SavegameService savegames()
	{
		return (SavegameService) ServiceLocator.l(Service.TYPE_SAVEGAME);
	}

	private static File savegameFile()
	{
		return RuntimeEnvironment.getApplication().getFileStreamPath("SAVEGAME");
	}
}
