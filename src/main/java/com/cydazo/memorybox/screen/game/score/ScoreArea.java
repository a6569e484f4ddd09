/*
 * Shows the two-player score header. The area sets its own size and position first, then builds a
 * glow, two name captions, a separator and two score captions, which lay themselves out from that
 * geometry and draw with the area's color. On entering a state it zeroes both stored scores,
 * starts listening for score changes and runs the show animation; on exit it stops listening and
 * runs the hide animation.
 */
package com.cydazo.memorybox.screen.game.score;

import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.common.animation.AnimationHide;
import com.cydazo.memorybox.screen.common.animation.AnimationShow;
import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventScoreChanged;

public final class ScoreArea extends GameActor
{
	private final AnimationShow m_hShow = new AnimationShow(this, null);
	private final AnimationHide m_hHide = new AnimationHide(this, null);
	private final int[] m_arrScores = new int[2];

	private final EventService.EventListener m_hOnScoreChanged = new EventService.EventListener()
	{
		@Override
		public void onEvent(Event hEvent)
		{
			final EventScoreChanged hData = (EventScoreChanged) hEvent;

			// An event whose player index is outside 0..1 throws ArrayIndexOutOfBoundsException
			// here.
			m_arrScores[hData.getPlayerIndex()] = hData.getScore();
		}
	};

	private final ScoreCaptionPlayer m_hCaptionPlayer1;
	private final ScoreCaptionPlayer m_hCaptionPlayer2;
	private final ScoreCaptionSeparator m_hCaptionSeparator;

	public ScoreArea(RootActor hRoot, float fX, float fY)
	{
		super(hRoot);

		m_bTouchable = false;

		width = Dimens.HEADER_SCORE_WIDTH;
		height = Dimens.HEADER_SCORE_HEIGHT;
		originX = width / 2.0f;
		originY = height / 2.0f;

		x = fX;
		y = fY;

		// Children draw with this alpha, so the whole header starts invisible.
		color.a = 0.0f;

		// Populate children
		m_hCaptionPlayer1 = new ScoreCaptionPlayer(m_hRootActor, this, "Player1", 0);
		m_hCaptionPlayer2 = new ScoreCaptionPlayer(m_hRootActor, this, "Player2", 1);
		m_hCaptionSeparator = new ScoreCaptionSeparator(m_hRootActor, this);

		add(new ScoreGlow(m_hRootActor, this));
		add(m_hCaptionPlayer1);
		add(m_hCaptionPlayer2);
		add(m_hCaptionSeparator);
		// Score captions must come after the name captions and separator are assigned, because
		// their constructors call getPlayerCaption and getSeparatorCaption to size themselves.
		add(new ScoreCaptionScore(m_hRootActor, this, 0));
		add(new ScoreCaptionScore(m_hRootActor, this, 1));
	}

	@Override
	public void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent)
	{
		super.onEnter(hPrevious, hCurrent, hEvent);

		// Scores are zeroed before the listener is added, so a new game never reports the previous
		// game's totals.
		m_arrScores[0] = 0;
		m_arrScores[1] = 0;

		m_hEventService.addListener(Event.TYPE_GAME_PLAYER_SCORE_CHANGED, m_hOnScoreChanged);

		m_hShow.run();
	}

	@Override
	public void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent)
	{
		super.onExit(hNext, hCurrent, hEvent);

		m_hEventService.removeListener(Event.TYPE_GAME_PLAYER_SCORE_CHANGED, m_hOnScoreChanged);

		m_hHide.run();
	}

	public ScoreCaptionSeparator getSeparatorCaption()
	{
		return m_hCaptionSeparator;
	}

	public ScoreCaptionPlayer getPlayerCaption(int iPlayerIndex)
	{
		switch (iPlayerIndex)
		{
			case 0:
				return m_hCaptionPlayer1;
			case 1:
				return m_hCaptionPlayer2;
		}

		throw new IllegalArgumentException("Invalid player index");
	}

	public int getScore(int iPlayerIndex)
	{
		if (iPlayerIndex > -1 && iPlayerIndex < 2)
		{
			return m_arrScores[iPlayerIndex];
		}

		throw new IllegalArgumentException("Invalid player index");
	}
}
