/*
 * Places the score display and a pause button fGameplayMargin / 2 below the header line. When the
 * margin comes from GameplayArea.getMargin, that is the midpoint of the gap between the header and
 * the card grid.
 */
package com.cydazo.memorybox.screen.game;

import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.game.score.ScoreArea;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.RootActor;

public final class HeaderScore extends GameActor {

	public HeaderScore(float fGameplayMargin, RootActor hRoot) {
		super(hRoot);
		
		final float fScoreY = m_hStage.height() - Dimens.GAME_HEADER_HEIGHT -  fGameplayMargin / 2;
		final float fPauseY = m_hStage.height() - Dimens.GAME_HEADER_HEIGHT - (fGameplayMargin / 2);
		
		add(new ScoreArea(hRoot, 145.33333f, fScoreY));
		add(new TopButtonPause(hRoot, 10.666667f, fPauseY));
	}
	
}
