/*
 * Exercises the launcher activity and the loading that follows it. launchToAgreement shows the
 * licence dialog, and its buttons or the back key decide whether eula.accepted is stored and the
 * game activity requested; a stored acceptance makes the next launch start the game at once. The
 * crash test installs a recording default handler before launching, so the handler in place after
 * launch must hand crashes on to it; it restores the first handler at the end. The loading test
 * follows frames from the first one until the loading background has faded out.
 */
package com.cydazo.memorybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.webkit.WebView;

import com.cydazo.memorybox.helper.Loader;
import com.cydazo.memorybox.screen.common.LoadingBackground;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.StageService;
import com.cydazo.memorybox.service.impl.event.Event;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Job 1 (launch, licence agreement, crash handler) and job 2 (loading). */
public class LaunchTest extends GameTestCase
{
	@Test
	public void acceptingTheAgreementLoadsTheGameIntoTheMenu() throws Exception
	{
		final AlertDialog hEula = launchToAgreement();
		final WebView hText = (WebView) shadowOf(hEula).getView();
		// The dialog's WebView must be loaded with exactly the raw eula.html resource, read as
		// UTF-8 from the source tree.
		assertEquals(new String(Files.readAllBytes(Paths.get("src/main/res/raw/eula.html")), StandardCharsets.UTF_8),
				shadowOf(hText).getLastLoadData().data);

		hEula.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the work posted by the click before the preference and finishing checks.
		idle();
		assertTrue(eulaPreferences().getBoolean("eula.accepted", false));
		assertTrue(m_hLauncher.get().isFinishing());
		startRequestedActivity();
		runUntil(Gamestate.TYPE_MENU, 10000);

		// A later launch skips the dialog and starts the game at once.
		launchToAgreement();
		// The only dialog shown in the test is still the first one, so the second launch showed
		// none.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals(EntryPointAndroid.class.getName(),
				shadowOf(m_hLauncher.get()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(m_hLauncher.get().isFinishing());
	}

	@Test
	public void refusingTheAgreementFinishesWithoutStartingTheGame()
	{
		launchToAgreement().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertRefused();
	}

	@Test
	public void cancellingTheAgreementWithTheBackKeyFinishesWithoutStartingTheGame()
	{
		launchToAgreement().onBackPressed();
		idle();
		assertRefused();
	}

	@Test
	public void aCrashIsStoredHandedOnAndCollectedByTheNextLaunch()
	{
		final Thread.UncaughtExceptionHandler hOriginal = Thread.getDefaultUncaughtExceptionHandler();
		final List<Throwable> arrHandedOn = new ArrayList<Throwable>();
		// The recorder stands in for the process's handler, so a crash is captured instead of
		// ending the run.
		Thread.setDefaultUncaughtExceptionHandler((hThread, hThrowable) -> arrHandedOn.add(hThrowable));
		try
		{
			launchToAgreement();
			final RuntimeException hCrash = new RuntimeException("cards fell off the table");
			// Calls whatever default handler is installed after the launch; it must write CRASHLOG
			// and pass the same throwable on to the recorder.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), hCrash);

			assertEquals(Collections.singletonList(hCrash), arrHandedOn);
			final File hCrashLog = RuntimeEnvironment.getApplication().getFileStreamPath("CRASHLOG");
			assertTrue(hCrashLog.exists());

			ShadowLog.clear();
			// The next launch must log the stored crash under the tag MemoryBox and delete the
			// file.
			final AlertDialog hEula = launchToAgreement();
			assertFalse(hCrashLog.exists());
			assertTrue(ShadowLog.getLogsForTag("MemoryBox").stream()
					.anyMatch(hItem -> hItem.msg.contains("cards fell off the table")));
			// After collecting the log, the launch goes on to the agreement.
			assertTrue(hEula.isShowing());
		}
		finally
		{
			Thread.setDefaultUncaughtExceptionHandler(hOriginal);
		}
	}

	@Test
	public void loadingShowsTheBackgroundThenEntersTheMenuAndFadesItOut()
	{
		launchToAgreement().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		startRequestedActivity();
		assertFalse(Loader.isLoaded());
		assertEquals(Gamestate.TYPE_INVALID, state());
		// The first frame shows the loading background, the next one builds every service.
		run(40);
		// After the first frames every service type from 0 up to TYPE_MAX - 1 must be registered.
		for (int iType = 0; iType < Service.TYPE_MAX; iType++)
		{
			assertNotNull(ServiceLocator.l(iType));
		}
		final List<Event> arrLoaded = record(Event.TYPE_LOADED);
		assertNotNull(loadingBackground());

		run(400);
		assertEquals(Gamestate.TYPE_INITIAL, state());
		// About 440 ms in, the state is initial but the loaded event has not yet been sent.
		assertTrue(arrLoaded.isEmpty());

		runUntil(Gamestate.TYPE_MENU, 300);
		// Reaching the menu sends exactly one loaded event, while the background stays on until
		// its fade ends.
		assertEquals(1, arrLoaded.size());
		assertNotNull(loadingBackground());
		// The fade takes 0.42 s.
		run(500);
		assertNull(loadingBackground());
		assertTrue(Loader.isLoaded());
	}

	private void assertRefused()
	{
		assertTrue(m_hLauncher.get().isFinishing());
		// No activity must have been requested, and the agreement must not be stored.
		assertNull(shadowOf(m_hLauncher.get()).getNextStartedActivity());
		assertFalse(eulaPreferences().getBoolean("eula.accepted", false));
	}

	private static SharedPreferences eulaPreferences()
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences("eula", Context.MODE_PRIVATE);
	}

	private static Object loadingBackground()
	{
		return ((StageService) ServiceLocator.l(Service.TYPE_STAGE)).getStage().findActor(LoadingBackground.class.getSimpleName());
	}
}
