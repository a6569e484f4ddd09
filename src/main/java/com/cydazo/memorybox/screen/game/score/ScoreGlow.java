/*
 * Draws a warm red glow texture near the middle of the score header. It runs the glow animation on
 * each player-changed event while the state is active. The glow starts fully transparent, so
 * nothing shows until its alpha is raised.
 */
package com.cydazo.memorybox.screen.game.score;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.helper.Constants;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.game.animation.AnimationGlow;
import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;

public class ScoreGlow extends GameActor
{
	private final TextureRegion m_hTexture = m_hTextureService.getRegion("GLOW");
	private final AnimationGlow m_hGlow = new AnimationGlow(this, null);

	private final EventService.EventListener m_hOnPlayerChanged = new EventService.EventListener()
	{
		@Override
		public void onEvent(Event hEvent)
		{
			m_hGlow.run();
		}
	};

	public ScoreGlow(RootActor hRoot, ScoreArea hScoreArea)
	{
		super(hRoot);

		width = Dimens.GLOW_WIDTH;
		height = Dimens.GLOW_HEIGHT;
		originX = width / 2.0f;
		originY = height / 2.0f;

		// The fixed offsets are measured from the area's centre, so the glow follows the header if
		// the area's position or size changes.
		x = hScoreArea.x + (hScoreArea.width / 2.0f) - 177.0f;
		y = hScoreArea.y + (hScoreArea.height / 2.0f) - 30.0f;
		color.set(Constants.COLOR_WARM_RED);
		color.a = 0.0f;
	}

	@Override
	public void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent)
	{
		super.onEnter(hPrevious, hCurrent, hEvent);

		m_hEventService.addListener(Event.TYPE_GAME_PLAYER_CHANGED, m_hOnPlayerChanged);
	}

	@Override
	public void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent)
	{
		super.onExit(hNext, hCurrent, hEvent);

		m_hEventService.removeListener(Event.TYPE_GAME_PLAYER_CHANGED, m_hOnPlayerChanged);
	}

	@Override
	protected void draw(SpriteBatch batch)
	{
		if (shouldDraw())
		{
			// The tint comes from this actor's color, including the alpha the animation changes.
			// Resetting to white afterwards keeps later batch draws untinted.
			batch.setColor(color);

			batch.draw(m_hTexture,
					x,
					y,
					originX,
					originY,
					width,
					height,
					scaleX,
					scaleY,
					rotation);

			batch.setColor(Color.WHITE);
		}
	}
}
