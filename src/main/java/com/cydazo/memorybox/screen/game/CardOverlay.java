/*
 * Draws a coloured glow around a card, starting fully transparent. animateGreen or animateRed
 * picks the texture and runs the matching pair animation. One of them must run before the overlay
 * is drawn, since the texture is unset until then. Drawing uses the card's scale, so the glow
 * follows the card.
 */
package com.cydazo.memorybox.screen.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.game.Game;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.screen.game.animation.AnimationShowBadPair;
import com.cydazo.memorybox.screen.game.animation.AnimationShowGoodPair;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.RootActor;

public final class CardOverlay extends GameActor {
	
	private static final float MAX_CARD_SIZE = 120;
	
	private final AnimationShowGoodPair m_hGoodPairAnimation = new AnimationShowGoodPair(this, null);
	private final AnimationShowBadPair m_hBadPairAnimation = new AnimationShowBadPair(this, null);
	private final TextureRegion m_hTextureRed;
	private final TextureRegion m_hTextureGreen;
	private final MemoryCard m_hCard;
	private TextureRegion m_hTexture;
	

	public CardOverlay(RootActor hRoot, int iIndex, int iCardSize, MemoryCard hCard, Game hGame) {
		super(hRoot);

		
		m_hCard = hCard;
		m_bTouchable = false;
		
		final float fCardOverlaySize = iCardSize * CardInfo.CARD_TO_OVERLAY_FACTOR;
		
		// For a 120 card the overlay box is about 131 wide, so x and y sit about 5.5 units outside
		// the card's corner.
		x = m_hCard.x + iCardSize / 2 - fCardOverlaySize / 2;
		y = m_hCard.y + iCardSize / 2 - fCardOverlaySize / 2;
		
		// Glow dimensions are defined for a 120-unit card and scaled linearly, so a 60 card halves
		// them.
		final float fScaleFactor = iCardSize / MAX_CARD_SIZE;
		
		width = Dimens.CARD_GLOW_WIDTH * fScaleFactor;
		height = Dimens.CARD_GLOW_HEIGHT * fScaleFactor;
		originX = width / 2;
		originY = height / 2;
		
		m_hTextureRed = m_hTextureService.getCardRegion("CARD_RED_GLOW");
		m_hTextureGreen = m_hTextureService.getCardRegion("CARD_GREEN_GLOW");
		
		// Hide this overlay.
		color.a = 0f;
	}

	@Override
	protected void draw(SpriteBatch batch) {
		if (shouldDraw()) {
			// The batch tint carries this actor's alpha and is reset to white afterwards so later
			// draws are not tinted.
			batch.setColor(color);
			batch.draw(m_hTexture, x, y, originX, originY, width, height, m_hCard.scaleX, m_hCard.scaleY, rotation);
			batch.setColor(Color.WHITE);
		}
	}
	
	public void animateGreen() {
		m_hTexture = m_hTextureGreen;
		m_hGoodPairAnimation.run();
	}
	
	public void animateRed() {
		m_hTexture = m_hTextureRed;
		m_hBadPairAnimation.run();
	}

}
