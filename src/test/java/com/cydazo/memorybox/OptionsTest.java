/*
 * Taps the option check boxes at fixed stage positions and checks that the sound and vibration
 * settings change and persist. Both settings are stored in OPTIONS_MEMORYBOX and read back on the
 * next launch. The second test sends the request to show options while they already show, and
 * expects the state machine to ignore it.
 */
package com.cydazo.memorybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydazo.memorybox.service.CfgService;
import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

import org.junit.Test;

/**
 * Job 5, the options screen, the options kept across launches (CfgServiceImpl), and the state
 * machine dropping a transition to the state it is already in.
 */
public class OptionsTest extends GameTestCase
{
	private static final int MENU_OPTIONS = 2;
	/** Check boxes centred on x 240, under the 88 high header 30 below the top (CheckBoxSound, -Vibration). */
	private static final float BOX_X = 240, SOUND_FROM_TOP = 30 + 88 + 90 + 40 / 2f,
			VIBRATION_FROM_TOP = 30 + 88 + 150 + 41 + 40 - 41 / 2f;

	@Test
	public void checkBoxesToggleSoundAndVibrationAndKeepThemAcrossLaunches()
	{
		launchToMenu();
		openOptionsFromMenu();
		// Taken before the box taps; after them, not even the OK tap may add a click, since sound
		// is then off.
		final int iClicks = plays(R.raw.click);

		tap(BOX_X, stageHeight() - SOUND_FROM_TOP);
		tap(BOX_X, stageHeight() - VIBRATION_FROM_TOP);
		run(300);
		assertFalse(cfg().isSoundEnabled());
		assertFalse(cfg().isVibrationEnabled());

		tap(BOTTOM_MIDDLE_X, BOTTOM_Y);
		runUntil(Gamestate.TYPE_MENU, 1000);
		assertEquals("no click once sound is off", iClicks, plays(R.raw.click));

		// The stored preferences are checked only once the activity has been destroyed.
		m_hGame.pause().stop().destroy();
		final SharedPreferences hPrefs = m_hGame.get().getSharedPreferences("OPTIONS_MEMORYBOX", Context.MODE_PRIVATE);
		assertFalse(hPrefs.getBoolean("PREF_KEY_OPTIONS_SOUND_ENABLED", true));
		assertFalse(hPrefs.getBoolean("PREF_KEY_OPTIONS_VIBRATION_ENABLED", true));

		// A later launch reads them back; its sound box starts unchecked, so one tap turns sound on.
		launchToAgreement();
		startRequestedActivity();
		runUntil(Gamestate.TYPE_MENU, 10000);
		// The extra run lets the menu settle before its options button is tapped.
		run(1500);
		assertFalse(cfg().isSoundEnabled());
		assertFalse(cfg().isVibrationEnabled());
		openOptionsFromMenu();
		// A single tap turning sound back on shows that the box started from the stored unchecked
		// value.
		tap(BOX_X, stageHeight() - SOUND_FROM_TOP);
		run(300);
		assertTrue(cfg().isSoundEnabled());
	}

	@Test
	public void askingForOptionsWhileTheyShowIsDropped()
	{
		launchToMenu();
		openOptionsFromMenu();

		// Options come from any state; from the options themselves the request must change nothing.
		((EventService) ServiceLocator.l(Service.TYPE_EVENT)).send(EventFactory.c(Event.TYPE_SHOW_OPTIONS));
		run(300);
		assertEquals(Gamestate.TYPE_OPTIONS, state());

		// The middle button still leaves the options, showing that the dropped request left the
		// screen working.
		tap(BOTTOM_MIDDLE_X, BOTTOM_Y);
		runUntil(Gamestate.TYPE_MENU, 1000);
	}

	private void openOptionsFromMenu()
	{
		tapMenuButton(MENU_OPTIONS);
		runUntil(Gamestate.TYPE_OPTIONS, 1000);
		run(800);
	}

	private static CfgService cfg()
	{
		return (CfgService) ServiceLocator.l(Service.TYPE_CFG);
	}
}
