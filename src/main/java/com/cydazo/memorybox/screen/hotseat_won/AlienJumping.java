/*
 * Shows a looping jumping-alien frame animation under a header naming which of two hotseat players
 * won. On entry it reads the two-player result from the game service, picks the matching header
 * region and size, sizes and centres the actor in the space between the advertising strip and the
 * bottom button, and restarts the frame cycle. Each act tick advances the frame by per-frame hold
 * times. onEnter must run before draw, since the header region is only set there.
 */
package com.cydazo.memorybox.screen.hotseat_won;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.game.GameResultTwoPlayer;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.common.animation.AnimationHideLong;
import com.cydazo.memorybox.screen.common.animation.AnimationShowLong;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;

public final class AlienJumping extends GameActor {
	/**
	 * Seconds each frame after the first stays on screen.
	 */
	private static final float CHANGE_INTERVAL = 0.15f;
	private final TextureRegion[] m_arrAliens;
	/**
	 * Hold time in seconds per frame, parallel to m_arrAliens: entry i is how long frame i shows
	 * before the next.
	 */
	private final float[] m_arrWaitTime;
	private final AnimationShowLong m_hShow;
	private final AnimationHideLong m_hHide;
	private TextureRegion m_hAlien, m_hHeaderTexture;
	private float m_fHeaderWidth;
	private float m_fHeaderHeight;
	private float m_fTimeElapsed;
	private int m_iCurrentIndex;

	public AlienJumping(final RootActor hRoot) {
		super(hRoot);

		// The constructor reads index 0, so the texture service must return at least one frame for
		// this prefix.
		m_arrAliens = m_hTextureService.getAnimation("ALIEN_JUMP_");
		m_arrWaitTime = new float[m_arrAliens.length];
		m_hAlien = m_arrAliens[0];

		for (int i = 0; i < m_arrAliens.length; i++) {
			m_arrWaitTime[i] = CHANGE_INTERVAL;
		}
		// the first frame is held longer before the jump starts
		m_arrWaitTime[0] = 0.9f;

		// Takes no touch input; it is display only.
		m_bTouchable = false;

		m_hShow = new AnimationShowLong(this, null);
		m_hHide = new AnimationHideLong(this, null);
	}

	@Override
	protected final void draw(final SpriteBatch batch) {
		if (shouldDraw()) {
			batch.setColor(color);
			batch.draw(m_hAlien, x, y, originX, originY, Dimens.ALIEN_JUMP_WIDTH, Dimens.ALIEN_JUMP_HEIGHT, scaleX, scaleY, rotation);

			// Centres the header on x = 240, the same centre line onEnter uses for the actor, and
			// aligns its top with the actor's top edge.
			float fHeaderX = 240f - m_fHeaderWidth / 2f;
			float fHeaderY = y + height - m_fHeaderHeight;

			batch.draw(m_hHeaderTexture, fHeaderX, fHeaderY, originX, originY, m_fHeaderWidth, m_fHeaderHeight, scaleX, scaleY,
					rotation);

			// Resets the batch colour so later drawing is not tinted by this actor's alpha.
			batch.setColor(Color.WHITE);
			super.draw(batch);
		}
	}

	@Override
	protected final void onEnter(final Gamestate hPrevious, final Gamestate hCurrent, final Event hEvent) {
		super.onEnter(hPrevious, hCurrent, hEvent);
		show();

		// The cast assumes the current game result is a GameResultTwoPlayer.
		int iWinnerIndex = ((GameResultTwoPlayer) ((GameService) ServiceLocator.l(Service.TYPE_GAME)).getGame().getResult())
				.getWinnerIndex();

		switch (iWinnerIndex) {
		case 0:
			m_hHeaderTexture = m_hTextureService.getRegion("HEADER_PLAYER1_WINS");
			m_fHeaderWidth = Dimens.HEADER_PLAYER1_WINS_WIDTH;
			m_fHeaderHeight = Dimens.HEADER_PLAYER1_WINS_HEIGHT;
			break;

		case 1:
			m_hHeaderTexture = m_hTextureService.getRegion("HEADER_PLAYER2_WINS");
			m_fHeaderWidth = Dimens.HEADER_PLAYER2_WINS_WIDTH;
			m_fHeaderHeight = Dimens.HEADER_PLAYER2_WINS_HEIGHT;
			break;

		default:
			throw new RuntimeException("Unexpected winner index " + iWinnerIndex);
		}

		// Vertical space left for content once the advertising strip and bottom button are taken
		// off the stage height.
		final float fMaxHeight = m_hStage.height() - Dimens.ADVERTISING_HEIGHT - Dimens.DEFAULT_BUTTON_HEIGHT;
		// Example: fMaxHeight 650, alien 300, header 50 gives spacing (650 − 300 − 50) / 3 = 100,
		// height 450 and y = 150 + 325 − 225 = 250.
		float fSpacing = (fMaxHeight - Dimens.ALIEN_JUMP_HEIGHT - m_fHeaderHeight) / 3f;

		width = Dimens.ALIEN_JUMP_WIDTH;
		height = m_fHeaderHeight + Dimens.ALIEN_JUMP_HEIGHT + fSpacing;
		originX = width / 2;
		originY = height / 2;

		x = 240f - width / 2;
		y = 150f + fMaxHeight / 2 - height / 2;

		// Resets the cycle so each entry starts on the long-held first frame.
		m_fTimeElapsed = 0;
		m_iCurrentIndex = 0;
		m_hAlien = m_arrAliens[m_iCurrentIndex];
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		updateAlien(delta);
	}

	private void updateAlien(float delta) {
		m_fTimeElapsed += delta;

		// At most one frame advances per call, even if delta covers several intervals.
		if (m_fTimeElapsed < m_arrWaitTime[m_iCurrentIndex]) return;

		// Subtracts the hold time instead of zeroing, so leftover time carries into the next frame
		// and the pace does not drift.
		m_fTimeElapsed -= m_arrWaitTime[m_iCurrentIndex];

		if (m_iCurrentIndex + 1 < m_arrAliens.length) {
			m_iCurrentIndex++;
		}
		else {
			// Wraps to frame 0, so the 0.9 s pause repeats on every loop.
			m_iCurrentIndex = 0;
		}

		m_hAlien = m_arrAliens[m_iCurrentIndex];
	}

	@Override
	protected final void onExit(final Gamestate hNext, final Gamestate hCurrent, final Event hEvent) {
		super.onExit(hNext, hCurrent, hEvent);
		hide();
	}

	private void show() {
		// The show animation starts from alpha 0.
		color.a = 0;
		m_hShow.run();
	}

	private void hide() {
		m_hHide.run();
	}
}
