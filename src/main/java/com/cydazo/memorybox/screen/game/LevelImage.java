/*
 * Shows the current level's picture inside a border, centred in the play area between the
 * advertising band and the header. It is transparent at construction and fades in when its state
 * is entered. On exit it either runs a transform animation or fades out quickly, depending on the
 * event that ended the state.
 */
package com.cydazo.memorybox.screen.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.action.AccelerateInterpolator;
import com.cydazo.memorybox.action.FadeIn;
import com.cydazo.memorybox.action.FadeOut;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.game.animation.AnimationTransformImage;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameService;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.LevelService;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;

public final class LevelImage extends GameActor {

	private final LevelService m_hLevelService = (LevelService) ServiceLocator.l(Service.TYPE_LEVEL);
	private final AnimationTransformImage m_hTransform = new AnimationTransformImage(this, null);
	private final Texture m_hImageTexture;
	private final TextureRegion m_hImageBorder;
	
	public LevelImage(RootActor hRoot) {
		super(hRoot);
		
		final int iLevelIndex = m_hLevelService.getCurrentLevel();
		m_hImageTexture = m_hLevelService.getLevelImage(iLevelIndex);
		
		m_hImageBorder = m_hTextureService.getRegion("IMAGE_BORDER");
		
		width = Dimens.IMAGE_BORDER_WIDTH;
		height = Dimens.IMAGE_BORDER_HEIGHT;
		
		final float fMaxHeight = m_hStage.height() - Dimens.ADVERTISING_HEIGHT - Dimens.GAME_HEADER_HEIGHT;
		
		x = m_hStage.width() / 2f - width / 2f;
		y = (fMaxHeight / 2) + Dimens.ADVERTISING_HEIGHT - height / 2;
		
		// Starts invisible, and the fade-in started by show raises the alpha from here.
		color.a = 0f;
	}

	@Override
	protected void draw(SpriteBatch batch) {
		if (shouldDraw()) {
			super.draw(batch);
			
			// Tinting with this actor's colour applies its current fade alpha to both the picture
			// and the border. The tint is reset to white afterwards.
			batch.setColor(color);
			
			// The picture is inset 7.5 units inside the border, and the inset is scaled with the
			// actor so the picture stays inside while transforms scale it.
			final float fImageX = x + (7.5f * scaleX);
			final float fImageY = y + (7.5f * scaleY);
			
			batch.draw(m_hImageTexture, fImageX, fImageY, originX, originY, Dimens.LEVEL_IMAGE_WIDTH, Dimens.LEVEL_IMAGE_HEIGHT, scaleX, scaleY, rotation, 0, 0, Dimens.LEVEL_IMAGE_WIDTH, Dimens.LEVEL_IMAGE_HEIGHT, false, false);
			
			// The border is drawn after the picture, so it overlaps the picture's edges.
			batch.draw(m_hImageBorder, x, y, originX, originY, Dimens.IMAGE_BORDER_WIDTH, Dimens.IMAGE_BORDER_HEIGHT, scaleX, scaleY, rotation);
			
			batch.setColor(Color.WHITE);
		}
	}
	
	@Override
	protected void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent) {
		super.onEnter(hPrevious, hCurrent, hEvent);
		
		show();
	}
	
	@Override
	protected void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent) {
		super.onExit(hNext, hCurrent, hEvent);
		
		hide(hEvent.getType());
	}
	
	private void show() {
		// Clears any fade still running so the new action does not compete with it.
		clearActions();
		action(FadeIn.$(1.5f).setInterpolator(AccelerateInterpolator.$()));
	}
	
	private void hide(int iEventType) {
		clearActions();
		
		final GameService hGameService = (GameService) ServiceLocator.l(Service.TYPE_GAME);
		
		// Only a finished game whose result type is 0 runs the transform. Every other exit,
		// including other results, fades out in 0.2 seconds.
		if (iEventType == Event.TYPE_GAME_FINISHED && 
			hGameService.getGame().getResult().getType() == 0) {
			m_hTransform.run();
		}
		else {
			action(FadeOut.$(0.2f));
		}
		
	}
}
