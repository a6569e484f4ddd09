/*
 * Draws a ":" centred across the score area, in the area's color so it fades with the header. Its
 * measured width lets ScoreCaptionScore leave room for it between the two scores.
 */
package com.cydazo.memorybox.screen.game.score;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.RootActor;

public final class ScoreCaptionSeparator extends GameActor
{
	private final BitmapFont m_hFont = m_hTextureService.getFont("font_score");
	private final String m_sCaption = ":";
	private final BitmapFont.TextBounds m_hCaptionBounds = new BitmapFont.TextBounds();
	private final ScoreArea m_hScoreArea;

	public ScoreCaptionSeparator(RootActor hRoot, ScoreArea hScoreArea)
	{
		super(hRoot);

		m_hScoreArea = hScoreArea;
		m_bTouchable = false;

		m_hCaptionBounds.set(m_hFont.getBounds(m_sCaption));

		width = m_hCaptionBounds.width;
		height = m_hCaptionBounds.height;
		originX = width / 2.0f;
		originY = height / 2.0f;

		x = m_hScoreArea.x;
		y = m_hScoreArea.y + (m_hScoreArea.height / 2.0f) + (m_hCaptionBounds.height / 2.0f);
	}

	@Override
	protected void draw(SpriteBatch batch)
	{
		if (shouldDraw())
		{
			m_hFont.setColor(m_hScoreArea.color);
			// The text starts at the area's x and wraps across the area's width with centre
			// alignment, so the colon lands at the area's horizontal middle whatever this actor's
			// own x is.
			m_hFont.drawWrapped(batch, m_sCaption, x, y, m_hScoreArea.width, BitmapFont.HAlignment.CENTER);
			m_hFont.setColor(Color.WHITE);
		}
	}
}
