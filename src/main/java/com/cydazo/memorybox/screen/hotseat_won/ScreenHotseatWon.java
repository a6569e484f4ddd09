/*
 * Builds the hotseat-won screen for the given state by adding the jumping alien with its winner
 * header, then the Play Again and Quit buttons, to the screen's root actor.
 */
package com.cydazo.memorybox.screen.hotseat_won;

import com.cydazo.memorybox.screen.common.button.BottomButton;
import com.cydazo.memorybox.service.GameScreen;
import com.cydazo.memorybox.service.Gamestate;

public final class ScreenHotseatWon extends GameScreen {
	public ScreenHotseatWon(final Gamestate hState) {
		super(hState);

		m_hRootActor.add(new AlienJumping(m_hRootActor));
		BottomButton btnPlayAgain = new BottomButtonPlayAgain(m_hRootActor);
		BottomButton btnQuit = new BottomButtonQuit(m_hRootActor);

		m_hRootActor.add(btnPlayAgain);
		m_hRootActor.add(btnQuit);
	}
}
