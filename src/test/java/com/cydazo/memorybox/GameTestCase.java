package com.cydazo.memorybox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.GamestateService;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app as its users do: ActivityLauncher from the launcher, the agreement accepted,
 * EntryPointAndroid started, taps on the game view at stage positions (480 x 800, y up) and the
 * back key on the activity, with the frame loop driven by Robolectric's main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public abstract class GameTestCase
{
	protected static final float STAGE_HEIGHT = 800;

	protected ActivityController<ActivityLauncher> m_hLauncher;
	protected ActivityController<EntryPointAndroid> m_hGame;

	/** Launches ActivityLauncher as the launcher does; the agreement dialog is then showing. */
	protected AlertDialog launchToAgreement()
	{
		final Intent hIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		m_hLauncher = Robolectric.buildActivity(ActivityLauncher.class, hIntent).setup();
		idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Starts the activity that the launcher asked for, if any. */
	protected void startRequestedActivity()
	{
		final Intent hNext = shadowOf(m_hLauncher.get()).getNextStartedActivity();
		if (hNext != null)
		{
			m_hGame = Robolectric.buildActivity(EntryPointAndroid.class, hNext).setup();
		}
	}

	/** Launches, accepts the agreement and runs until the main menu has shown its buttons. */
	protected void launchToMenu()
	{
		launchToAgreement().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		startRequestedActivity();
		runUntil(Gamestate.TYPE_MENU, 10000);
		run(1500);
	}

	@After
	public void closeGame()
	{
		if (m_hGame != null && !m_hGame.get().isDestroyed())
		{
			m_hGame.pause().stop().destroy();
		}
	}

	protected static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the frame loop run for the given milliseconds of the app's clock. */
	protected static void run(final long lMillis)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(lMillis));
	}

	/** Runs frames until the state is entered, failing after the given milliseconds. */
	protected static void runUntil(final int iState, final long lMaxMillis)
	{
		for (long l = 0; l < lMaxMillis && state() != iState; l += 50)
		{
			run(50);
		}
		assertEquals(Gamestate.getStringFromType(iState), Gamestate.getStringFromType(state()));
	}

	protected static int state()
	{
		try
		{
			return ((GamestateService) ServiceLocator.l(10)).getCurrentState();
		}
		catch (final IllegalStateException e)
		{
			return Gamestate.TYPE_INVALID;
		}
	}

	/** Taps the game at a stage position, lets the press be handled and the screen react. */
	protected void tap(final float fX, final float fY)
	{
		final long lNow = SystemClock.uptimeMillis();
		final float fScreenY = STAGE_HEIGHT - fY;
		m_hGame.get().dispatchTouchEvent(MotionEvent.obtain(lNow, lNow, MotionEvent.ACTION_DOWN, fX, fScreenY, 0));
		run(50);
		m_hGame.get().dispatchTouchEvent(MotionEvent.obtain(lNow, lNow + 50, MotionEvent.ACTION_UP, fX, fScreenY, 0));
		run(50);
	}

	/** Presses and releases the back key on the game activity. */
	protected void back()
	{
		m_hGame.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		run(50);
		m_hGame.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(50);
	}

	/**
	 * Records every event of the given ids that the game sends from now on. Pooled events are
	 * reset once handled, so only their count, or the data of unpooled ones, can be read later.
	 */
	protected static List<Event> record(final int... arrIds)
	{
		final List<Event> arrEvents = new ArrayList<Event>();
		for (final int iId : arrIds)
		{
			((EventService) ServiceLocator.l(9)).addListener(iId, new EventService.EventListener()
			{
				@Override
				public void onEvent(final Event hEvent)
				{
					arrEvents.add(hEvent);
				}
			});
		}
		return arrEvents;
	}
}
