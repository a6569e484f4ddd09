/*
 * Same layout as the score header but with the time display. Both children sit half the gameplay
 * margin below the header line, midway down the gap above the grid.
 */
package com.cydazo.memorybox.screen.game;

import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.RootActor;

public final class HeaderTime extends GameActor {

	public HeaderTime(float fGameplayMargin, RootActor hRoot) {
		super(hRoot);
		
		final float fTimeY = m_hStage.height() - Dimens.GAME_HEADER_HEIGHT -  fGameplayMargin / 2;
		final float fPauseY = m_hStage.height() - Dimens.GAME_HEADER_HEIGHT - (fGameplayMargin / 2);
		add(new Time(hRoot, 145.33333f, fTimeY));
		add(new TopButtonPause(hRoot, 10.666667f, fPauseY));
		
	}
	
}
