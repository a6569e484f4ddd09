/*
 * Draws one player's name in the score header, aligned left for player 0 and right for player 1.
 * When the current player changes, it runs a bright or dim animation. Its width is the measured
 * text width, and ScoreCaptionScore uses that width to fit the score beside it. Its drawn alpha is
 * its own alpha times the area's, so it stays hidden while the area is hidden.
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

public final class ScoreCaptionPlayer extends GameActor
{
	private final BitmapFont m_hFont = m_hTextureService.getFont("font_score");
	private final BitmapFont.TextBounds m_hCaptionBounds = new BitmapFont.TextBounds();
	private final AnimationCaptionPlayer m_hAnimation = new AnimationCaptionPlayer(this);

	private final EventService.EventListener m_hOnPlayerChanged = new EventService.EventListener()
	{
		@Override
		public void onEvent(Event hEvent)
		{
			final int iCurrentPlayer = (Integer) hEvent.getData();

			// The event data is the index of the player whose turn it now is. Both captions
			// receive every event, so one brightens while the other dims.
			if (iCurrentPlayer == m_iPlayerIndex)
			{
				m_hAnimation.setCurrentPlayer(true);
			}
			else
			{
				m_hAnimation.setCurrentPlayer(false);
			}
		}
	};

	private final ScoreArea m_hScoreArea;
	private final String m_sCaption;
	private final int m_iPlayerIndex;
	private final BitmapFont.HAlignment m_eAlignment;

	public ScoreCaptionPlayer(RootActor hRoot, ScoreArea hScoreArea, String sCaption, int iPlayerIndex)
	{
		super(hRoot);

		m_hScoreArea = hScoreArea;
		m_bTouchable = false;

		m_sCaption = sCaption;
		m_iPlayerIndex = iPlayerIndex;

		switch (m_iPlayerIndex)
		{
			case 0:
				m_eAlignment = BitmapFont.HAlignment.LEFT;
				break;
			case 1:
				m_eAlignment = BitmapFont.HAlignment.RIGHT;
				break;

			default:
				throw new IllegalArgumentException("Invalid player index");
		}

		m_hCaptionBounds.set(m_hFont.getBounds(m_sCaption));

		width = m_hCaptionBounds.width;
		height = m_hCaptionBounds.height;
		originX = width / 2.0f;
		originY = height / 2.0f;

		x = m_hScoreArea.x;
		// The font draws downward from y, so adding half the text height to the area's centre
		// centres the name vertically. For example, area y 400, height 60 and text height 20 give
		// 440.
		y = m_hScoreArea.y + (m_hScoreArea.height / 2.0f) + (m_hCaptionBounds.height / 2.0f);
	}

	@Override
	protected void draw(SpriteBatch batch)
	{
		if (shouldDraw())
		{
			// Scale comes from the ScaleTo actions, and alpha combines FadeTo with the area's
			// fade.
			m_hFont.setScale(scaleX, scaleY);
			m_hFont.setColor(color.r, color.g, color.b, color.a * m_hScoreArea.color.a);
			m_hFont.drawWrapped(batch, m_sCaption, x, y, m_hScoreArea.width, m_eAlignment);
			// White and scale 1 are restored so that later draws with this font are not tinted or
			// scaled.
			m_hFont.setColor(Color.WHITE);
			m_hFont.setScale(1.0f, 1.0f);
		}
	}

	@Override
	protected void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent)
	{
		super.onEnter(hPrevious, hCurrent, hEvent);

		m_hEventService.addListener(Event.TYPE_GAME_PLAYER_CHANGED, m_hOnPlayerChanged);
	}

	@Override
	protected void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent)
	{
		super.onExit(hNext, hCurrent, hEvent);

		m_hEventService.removeListener(Event.TYPE_GAME_PLAYER_CHANGED, m_hOnPlayerChanged);
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);
	}
}
