/*
 * Shows the current level's image inside a border, with a save-image header above, as one block
 * centred in the space between the advertising strip and the bottom button. The public static
 * calculate methods give this layout without an instance, so other code can place items to match.
 * onEnter loads the level texture before draw uses it. Draw order is base actor, image, header,
 * then border on top.
 */
package com.cydazo.memorybox.screen.image_save;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.common.animation.AnimationHide;
import com.cydazo.memorybox.screen.common.animation.AnimationShow;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.LevelService;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.StageService;
import com.cydazo.memorybox.service.impl.event.Event;

public final class LevelImage extends GameActor {
	private static final float SCALE_FACTOR = 374f / 440f;
	private final LevelService m_hLevelService;
	private final AnimationShow m_hShow;
	private final AnimationHide m_hHide;
	private final TextureRegion m_hHeaderTexture, m_hImageBorder;
	private Texture m_hImageTexture;

	public LevelImage(final RootActor hRoot) {
		super(hRoot);

		m_hLevelService = (LevelService) ServiceLocator.l(Service.TYPE_LEVEL);
		m_hShow = new AnimationShow(this, null);
		m_hHide = new AnimationHide(this, null);
		m_hHeaderTexture = m_hTextureService.getRegion("HEADER_SAVE_IMAGE");
		m_hImageBorder = m_hTextureService.getRegion("IMAGE_BORDER");

		// Same spacing formula as calculateFullHeight; 386.75 is the value calculateHeight
		// returns.
		float fSpacing = (calculateMaxHeight() - 386.75f - Dimens.HEADER_SAVE_IMAGE_HEIGHT) / 3f;

		width = calculateWidth();
		height = calculateHeight() + Dimens.HEADER_SAVE_IMAGE_HEIGHT + fSpacing;
		x = calculateX();
		y = calculateY();
		originX = 192.95001f;
		originY = 192.95001f;
	}
	
	@Override
	protected final void draw(final SpriteBatch batch) {
		if (shouldDraw()) {
			super.draw(batch);
			batch.setColor(color);

			float fImageWidth = 374f;
			float fImageHeight = 374f;

			// The 374 × 374 image is inset 6.375 on each side: 6.375 × 2 + 374 = 386.75, the
			// border's full size.
			float fImageX = x + 6.375f;
			float fImageY = y + 6.375f;

			// Maps the texture rectangle from (0, 0) of LEVEL_IMAGE_WIDTH × LEVEL_IMAGE_HEIGHT
			// texels onto the 374 square.
			batch.draw(m_hImageTexture, fImageX, fImageY, originX, originY, fImageWidth, fImageHeight, scaleX, scaleY, rotation, 0, 0,
					Dimens.LEVEL_IMAGE_WIDTH, Dimens.LEVEL_IMAGE_HEIGHT, false, false);

			float fHeaderY = y + height - Dimens.HEADER_SAVE_IMAGE_HEIGHT;
			// Fixed x of 28 and scale 1, so the header ignores the actor's scale, while the image
			// and border use it.
			batch.draw(m_hHeaderTexture, 28, fHeaderY, originX, originY, Dimens.HEADER_SAVE_IMAGE_WIDTH, Dimens.HEADER_SAVE_IMAGE_HEIGHT, 1, 1, rotation);

			batch.draw(m_hImageBorder, x, y, originX, originY, calculateWidth(), calculateHeight(), scaleX, scaleY, rotation);
			batch.setColor(Color.WHITE);
		}
	}

	@Override
	protected final void onEnter(final Gamestate hPrevious, final Gamestate hCurrent, final Event hEvent) {
		super.onEnter(hPrevious, hCurrent, hEvent);

		int iLevelIndex = m_hLevelService.getCurrentLevel();
		m_hImageTexture = m_hLevelService.getLevelImage(iLevelIndex);
		// The type of the event that caused the entry decides whether the image fades in.
		show(hEvent.getType());
	}

	@Override
	protected final void onExit(final Gamestate hNext, final Gamestate hCurrent, final Event hEvent) {
		super.onExit(hNext, hCurrent, hEvent);
		hide();
	}

	private void show(final int iEventType) {
		// Entering on a TYPE_SAVE_IMAGE event shows the image at full alpha with no animation; any
		// other event starts from alpha 0 and clears queued actions so only the show animation
		// runs.
		if (iEventType == Event.TYPE_SAVE_IMAGE) {
			color.a = 1;
		}
		else {
			color.a = 0;
			clearActions();
			m_hShow.run();
		}
	}

	private void hide() {
		// The hide always starts from full alpha, wherever a show had got to.
		color.a = 1;
		clearActions();
		m_hHide.run();
	}

	public static float calculateX() {
		Stage hStage = ((StageService) ServiceLocator.l(Service.TYPE_STAGE)).getStage();
		// With a 480-wide stage: 240 − 193.375 = 46.625.
		return hStage.width() / 2f - calculateWidth() / 2;
	}

	public static float calculateY() {
		// Centres on the full height, header and spacing included, so the whole block sits in the
		// middle of the available space.
		return 150f + calculateMaxHeight() / 2f - calculateFullHeight() / 2;
	}

	public static float calculateWidth() {
		return 386.75f;
	}

	public static float calculateHeight() {
		return 386.75f;
	}

	private static float calculateMaxHeight() {
		Stage hStage = ((StageService) ServiceLocator.l(Service.TYPE_STAGE)).getStage();
		return hStage.height() - Dimens.ADVERTISING_HEIGHT - Dimens.DEFAULT_BUTTON_HEIGHT;
	}

	/**
	 * With fMaxHeight = 650: spacing = (650 − 386.75 − 75) / 3 = 62.75, so the full height is 524.5
	 * and calculateY gives 150 + 325 − 262.25 = 212.75.
	 */
	public static float calculateFullHeight() {
		float fSpacing = (calculateMaxHeight() - 386.75f - Dimens.HEADER_SAVE_IMAGE_HEIGHT) / 3f;
		return calculateHeight() + Dimens.HEADER_SAVE_IMAGE_HEIGHT + fSpacing;
	}
}
