/*
 * Draws one player's score, centred in the gap between that player's name and the central
 * separator. The constructor fixes the layout from the area, the separator and the name caption,
 * so those must exist first. The text and vertical position change only through updateCaption,
 * which runs on onEnter and on score events for this player's index.
 */
package com.cydazo.memorybox.screen.game.score;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventScoreChanged;

public final class ScoreCaptionScore extends GameActor
{
	private final BitmapFont m_hFont = m_hTextureService.getFont("font_score");
	private String m_sCaption = "0";
	private final BitmapFont.TextBounds m_hCaptionBounds = new BitmapFont.TextBounds();

	private final EventService.EventListener m_hOnScoreChanged = new EventService.EventListener()
	{
		@Override
		public void onEvent(Event hEvent)
		{
			final EventScoreChanged hData = (EventScoreChanged) hEvent;

			if (hData.getPlayerIndex() == m_iPlayerIndex)
			{
				updateCaption(hData.getScore());
			}
		}
	};

	private final ScoreArea m_hScoreArea;
	private final int m_iPlayerIndex;

	public ScoreCaptionScore(RootActor hRoot, ScoreArea hScoreArea, int iPlayerIndex)
	{
		super(hRoot);

		m_hScoreArea = hScoreArea;
		m_bTouchable = false;
		m_iPlayerIndex = iPlayerIndex;

		// The gap is half the area minus half the separator minus the name. For example, area 400,
		// separator 10 and name 80 give 200 - 5 - 80 = 115.
		width = (m_hScoreArea.width / 2.0f) -
				(m_hScoreArea.getSeparatorCaption().width / 2.0f) -
				m_hScoreArea.getPlayerCaption(m_iPlayerIndex).width;
		height = m_hScoreArea.height;

		switch (m_iPlayerIndex)
		{
		case 0:
			x = m_hScoreArea.x + m_hScoreArea.getPlayerCaption(m_iPlayerIndex).width;
			break;
		case 1:
			// This mirrors player 0. With the same numbers, x = area x + 400 - 80 - 115 = area x +
			// 205, so the gap ends where the right-hand name begins.
			x = m_hScoreArea.x + m_hScoreArea.width - m_hScoreArea.getPlayerCaption(m_iPlayerIndex).width - width;
			break;

		default:
			throw new IllegalArgumentException("Invalid player index");
		}

		originX = width / 2.0f;
		originY = height / 2.0f;
	}

	@Override
	protected void draw(SpriteBatch batch)
	{
		if (shouldDraw())
		{
			m_hFont.setColor(m_hScoreArea.color);
			m_hFont.drawWrapped(batch, m_sCaption, x, y, width, BitmapFont.HAlignment.CENTER);
			m_hFont.setColor(Color.WHITE);
		}
	}

	private void updateCaption(int iValue)
	{
		m_sCaption = String.valueOf(iValue);
		// The text is re-measured because its height can change with the digits, and y is
		// re-centred the same way as the name captions.
		m_hCaptionBounds.set(m_hFont.getBounds(m_sCaption));
		y = m_hScoreArea.y + (m_hScoreArea.height / 2.0f) + (m_hCaptionBounds.height / 2.0f);
	}

	@Override
	protected void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent)
	{
		super.onEnter(hPrevious, hCurrent, hEvent);

		m_hEventService.addListener(Event.TYPE_GAME_PLAYER_SCORE_CHANGED, m_hOnScoreChanged);

		// Resets the text to "0" for the new game. This class assigns y only through
		// updateCaption.
		updateCaption(0);
	}

	@Override
	protected void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent)
	{
		super.onExit(hNext, hCurrent, hEvent);

		m_hEventService.removeListener(Event.TYPE_GAME_PLAYER_SCORE_CHANGED, m_hOnScoreChanged);
	}
}
