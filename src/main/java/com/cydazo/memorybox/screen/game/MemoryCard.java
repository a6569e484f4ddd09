/*
 * One card of the grid, whose look follows the state Game reports for its index. synch reads that
 * state and picks the texture: 0 shows the back, 1 shows the front with the picture, 2 shows
 * nothing, and 3 shows the disabled texture. GameplayArea calls cover, uncover, solve and miss,
 * which start animations. The animation listeners call synch when they finish, so m_iState can lag
 * behind the game until then. A CardImage and a CardOverlay are attached as children unless the
 * card starts in state 3.
 */
package com.cydazo.memorybox.screen.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydazo.memorybox.game.Game;
import com.cydazo.memorybox.screen.game.animation.AnimationFlipCard;
import com.cydazo.memorybox.screen.game.animation.AnimationHideCard;
import com.cydazo.memorybox.screen.game.animation.AnimationShowCard;
import com.cydazo.memorybox.screen.game.animation.AnimationSolveCard;
import com.cydazo.memorybox.screen.game.cardanimation.CardAnimationStrategy;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventFactory;

public final class MemoryCard extends GameActor {
	
	private final GameAnimation.AnimationListener m_hOnCardFlipped = new GameAnimation.AnimationListener() {
		
		@Override
		public void onAnimationFinished(GameAnimation hAnimation) {
			// When a flip ends in game state 2, the front and picture are shown without calling
			// synch. m_iState therefore keeps its old value, and the card keeps drawing until the
			// solve animation's listener calls synch.
			if (m_hGame.getCardState(m_iIndex) == 2) {
				m_hImage.show();
				setCurrentTexture(m_hCardFront);
			}
			else {
				synch();
			}
		}
	};
	
	private final GameAnimation.AnimationListener m_hOnCardSolved = new GameAnimation.AnimationListener() {
		
		@Override
		public void onAnimationFinished(GameAnimation hAnimation) {
			synch();
		}
	};
	
	private final GameplayArea m_hArea;
	private final int m_iIndex;
	private final int m_iCardSize;
	private final Game m_hGame;
	private final CardAnimationStrategy m_hAnimationStrategy;
	private final TextureRegion m_hCardFront;
	private final TextureRegion m_hCardBack;
	private final TextureRegion m_hCardDisabled;
	private final int m_iXPos;
	private final int m_iYPos;
	private final AnimationShowCard m_hShowAnimation;
	private final AnimationHideCard m_hHideAnimation;
	private final AnimationFlipCard m_hFlipAnimation;
	private final AnimationSolveCard m_hSolveAnimation;
	private final CardImage m_hImage;
	private final CardOverlay m_hOverlay;
	
	private TextureRegion m_hCardTexture;
	private int m_iState;
	
	public MemoryCard(RootActor hRoot, int iIndex, int iCardSize, GameplayArea hArea, Game hGame, CardAnimationStrategy hAnimationStrategy) {
		super(hRoot);
		
		m_hArea = hArea;
		m_iIndex = iIndex;
		m_iCardSize = iCardSize;
		m_hGame = hGame;
		m_hAnimationStrategy = hAnimationStrategy;
		
		m_hCardFront = m_hTextureService.getCardRegion("CARD_FRONT");
		m_hCardBack = m_hTextureService.getCardRegion("CARD_BACK");
		m_hCardDisabled = m_hTextureService.getCardRegion("CARD_DISABLED");
		
		width = m_iCardSize;
		height = m_iCardSize;
		
		originX = width / 2;
		originY = height / 2;
		
		m_iXPos = m_hGame.getXElement(m_iIndex);
		m_iYPos = m_hGame.getYElement(m_iIndex);
		x = m_iXPos * width;
		y = m_hArea.y + m_iYPos * height;

		// Scale starts at zero, so the card draws at no size until the show animation runs.
		scaleX = 0.0f;
		scaleY = 0.0f;
		
		m_hShowAnimation = new AnimationShowCard(this, null);
		m_hHideAnimation = new AnimationHideCard(this, null);
		m_hFlipAnimation = new AnimationFlipCard(this, m_hOnCardFlipped);
		m_hSolveAnimation = new AnimationSolveCard(this, m_hOnCardSolved);
		
		// The state is read before the children are built, because it decides whether a picture
		// and an overlay exist.
		synch();
		
		if (m_iState != 3) {
			m_hImage = new CardImage(hRoot, iIndex, iCardSize, this, hGame);
			add(m_hImage);
			
			m_hOverlay = new CardOverlay(hRoot, iIndex, iCardSize, this, hGame);
			add(m_hOverlay);
		} 
		else {
			m_hImage = null;
			m_hOverlay = null;
		}
	}

	public void setCurrentTexture(TextureRegion hTexture) {
		m_hCardTexture = hTexture;
	}
	
	@Override
	protected void draw(SpriteBatch batch) {
		if (shouldDraw()) {
			// States 0, 1 and 3 draw the current texture, and state 2 draws only the children. An
			// unknown state draws nothing, children included.
			switch (m_iState) {
			case 0:
			case 3: {
				batch.draw(m_hCardTexture, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
				break;
			}
			
			case 1: {
				batch.draw(m_hCardTexture, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
				break;
			}
			
			case 2: {
				break;
			}
			
			default: return;
			}
			
			super.draw(batch);
		}
	}
	
	@Override
	protected boolean touchDown(float x, float y) {
		super.touchDown(x, y);
		
		boolean bHit = false;
		if (isHit(x, y)) {
			// The pressed event carries this card's index, and the method returns true only when
			// the touch hits the card.
			m_hEventService.send(EventFactory.c(Event.TYPE_CARD_PRESSED, m_iIndex, 0.0f));
			bHit = true;
		}
		
		return bHit;
	}

	public void show() {
		if (m_iState != 2) {
			
			// Each card waits a delay chosen by the shared strategy from its index, so cards can
			// start at different times.
			m_hShowAnimation.setDelay(m_hAnimationStrategy.getShowDelay(m_iIndex));
			m_hShowAnimation.run();
		}
	}
	
	public void hide() {
		if (m_iState != 2) {
			m_hHideAnimation.setDelay(m_hAnimationStrategy.getHideDelay(m_iIndex));
			m_hHideAnimation.run();
		}
	}
	
	public void cover() {
		// Covering is valid only from state 1 and uncovering only from state 0; any other state
		// throws. The picture hides at once while the reverse flip runs.
		if (m_iState == 1) {
			m_hFlipAnimation.setReverse(true);
			m_hFlipAnimation.run();
			m_hImage.hide();
		}
		else {
			throw new RuntimeException("Invalid state " + m_iState);
		}
	}
	
	public void uncover() {
		if (m_iState == 0) {
			m_hFlipAnimation.setReverse(false);
			m_hFlipAnimation.run();
		}
		else {
			throw new RuntimeException("Invalid state " + m_iState);
		}
	}
	
	public void solve() {
		// The green glow runs alongside the solve animation, and a card already in state 2 is
		// skipped.
		if (m_iState != 2) {
			m_hSolveAnimation.run();
			m_hOverlay.animateGreen();
		}
	}
	
	public void miss() {
		// Unlike solve, miss checks no state before running the red glow.
		m_hOverlay.animateRed();
	}
	
	private void synch() {
		m_iState = m_hGame.getCardState(m_iIndex);
		
		switch (m_iState) {
		case 0: {
			setCurrentTexture(m_hCardBack); 
			break;
		}
			
		case 1: {
			m_hImage.show();
			setCurrentTexture(m_hCardFront);
			break;
		}
			
		case 2: {
			setCurrentTexture(null);
			break;
		}
			
		case 3: {
			setCurrentTexture(m_hCardDisabled); 
			break;
		}
			
		default: break;
		}
	}
	
}
