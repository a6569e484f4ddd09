package com.cydazo.memorybox;

import static org.junit.Assert.assertEquals;

import com.cydazo.memorybox.service.Gamestate;

import org.junit.Test;

public class LaunchTest extends GameTestCase
{
	@Test
	public void acceptingTheAgreementLoadsTheGameIntoTheMenu()
	{
		launchToMenu();
		assertEquals(Gamestate.TYPE_MENU, state());
	}
}
