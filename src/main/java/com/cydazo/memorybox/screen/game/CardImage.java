/*
 * Draws the picture on a memory card's face, sized to a fixed fraction of the card and centred on
 * it. It starts hidden and untouchable, and the owning card toggles it with show and hide. Drawing
 * uses the card's current scale, so the picture shrinks and grows with the card's animations.
 */
package com.cydazo.memorybox.screen.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.game.Game;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.RootActor;

public final class CardImage extends GameActor {
	
	private final TextureRegion m_hTexture;
	private final MemoryCard m_hCard;
	private final int m_iIndex;
	
	public CardImage(RootActor hRoot, int iIndex, int iCardSize, MemoryCard hCard, Game hGame) {
		super(hRoot);

		m_hCard = hCard;
		m_iIndex = iIndex;
		m_bTouchable = false;
		m_bVisible = false;
		
		final float fCardImageSize = iCardSize * CardInfo.CARD_TO_IMAGE_FACTOR;
		
		// iCardSize / 2 is integer division. For a 120 card the image is 99.9996 wide, so it sits
		// about 10 units inside the card's left and bottom edges.
		x = m_hCard.x + iCardSize / 2 - fCardImageSize / 2;
		y = m_hCard.y + iCardSize / 2 - fCardImageSize / 2;
		width = fCardImageSize;
		height = fCardImageSize;
		originX = width / 2;
		originY = height / 2;
		
		final String sImageTexture = "CARD_IMAGE_" + hGame.getCardImageIndex(m_iIndex);
		m_hTexture = m_hTextureService.getCardImage(sImageTexture);
	}

	@Override
	protected void draw(SpriteBatch batch) {
		if (shouldDraw()) {
			batch.draw(m_hTexture, x, y, originX, originY, width, height, m_hCard.scaleX, m_hCard.scaleY, rotation);
		}
	}
	
	public void show() {
		m_bVisible = true;
	}
	
	public void hide() {
		m_bVisible = false;
	}

}
