/*
 * Launches the app once under Robolectric on a 480 x 800 dp mdpi screen, the way the launcher
 * would. The launcher activity comes up with the agreement dialog, and a click on its positive
 * button makes it ask for EntryPointAndroid, which is then built from that intent. The main looper
 * is then advanced 100 ms at a time until the gamestate is the menu or 10 s have passed. The state
 * reached is printed in either case.
 */
package com.cydazo.memorybox;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.GamestateService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part, and no more: launches the app as the launcher does, accepts the agreement,
 * starts the activity that this asks for, runs the frame loop until loading is over and prints
 * the state reached. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class Start
{
	@Test
	public void start()
	{
		final Intent hLaunch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		final ActivityLauncher hLauncher = Robolectric.buildActivity(ActivityLauncher.class, hLaunch).setup().get();
		// Idling the main looper lets the dialog appear before it is read.
		shadowOf(Looper.getMainLooper()).idle();

		final AlertDialog hEula = (AlertDialog) ShadowDialog.getLatestDialog();
		hEula.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Robolectric.buildActivity(EntryPointAndroid.class, shadowOf(hLauncher).getNextStartedActivity()).setup();
		for (int i = 0; i < 100 && !inMenu(); i++)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		// This read is not guarded, so if the lookup still throws after the 10 s, the test fails
		// here instead of printing.
		final int iState = ((GamestateService) ServiceLocator.l(Service.TYPE_GAMESTATE)).getCurrentState();
		System.out.println("MemoryBox reached: " + Gamestate.getStringFromType(iState));
	}

	private static boolean inMenu()
	{
		try
		{
			return ((GamestateService) ServiceLocator.l(Service.TYPE_GAMESTATE)).getCurrentState() == Gamestate.TYPE_MENU;
		}
		catch (final IllegalStateException e)
		{
			return false;
		}
	}
}
