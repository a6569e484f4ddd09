/*
 * Builds and lays out the grid of memory cards for one game and relays game events to them. The
 * constructor sizes the grid from the game mode and centres it between the advertising band and
 * the header. It then creates one MemoryCard per index plus three overlay animations. While the
 * state is active, onEnter registers listeners that map the card indices or card pairs carried by
 * events to the matching cards. onExit removes those listeners and hides the cards.
 */
package com.cydazo.memorybox.screen.game;

import com.cydazo.memorybox.game.CoreGame;
import com.cydazo.memorybox.game.Game;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.helper.GameHelper;
import com.cydazo.memorybox.screen.game.cardanimation.CardAnimationStrategy;
import com.cydazo.memorybox.screen.game.overlay.OverlayHurry;
import com.cydazo.memorybox.screen.game.overlay.OverlayPlusOne;
import com.cydazo.memorybox.screen.game.overlay.OverlayReadySetGo;
import com.cydazo.memorybox.service.EventService;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.Gamestate;
import com.cydazo.memorybox.service.LevelService;
import com.cydazo.memorybox.service.RootActor;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.impl.event.Event;
import com.cydazo.memorybox.service.impl.event.EventScoreChanged;

public final class GameplayArea extends GameActor {
	
	private final LevelService m_hLevelService = (LevelService) ServiceLocator.l(Service.TYPE_LEVEL);
	
	/**
	 * Event data is an Integer card index and must lie within the grid, since it indexes
	 * m_arrCards directly.
	 */
	private final EventService.EventListener m_hOnCoverCard = new EventService.EventListener() {

		@Override
		public void onEvent(Event hEvent) {
			m_arrCards[(Integer) hEvent.getData()].cover();
		}
		
	};
	
	private final EventService.EventListener m_hOnUncoverCard = new EventService.EventListener() {

		@Override
		public void onEvent(Event hEvent) {
			m_arrCards[(Integer) hEvent.getData()].uncover();
		}
		
	};
	
	private final EventService.EventListener m_hOnPairFound = new EventService.EventListener() {

		@Override
		public void onEvent(Event hEvent) {
			// Pair events carry both card indices, and each card in the pair gets the same call.
			final CoreGame.CardPair hPair = (CoreGame.CardPair) hEvent.getData();
			m_arrCards[hPair.getFirstIndex()].solve();
			m_arrCards[hPair.getSecondIndex()].solve();
		}
		
	};
	
	private final EventService.EventListener m_hOnPairMissed = new EventService.EventListener() {

		@Override
		public void onEvent(Event hEvent) {
			final CoreGame.CardPair hPair = (CoreGame.CardPair) hEvent.getData();
			m_arrCards[hPair.getFirstIndex()].miss();
			m_arrCards[hPair.getSecondIndex()].miss();
		}
		
	};
	
	private final EventService.EventListener m_hOnPlayerScoreChanged = new EventService.EventListener() {

		@Override
		public void onEvent(Event hEvent) {
			// Only the score event's second hit index is used, to place the plus-one overlay on
			// that card.
			m_hPlusOneAnimation.run(m_arrCards[((EventScoreChanged)hEvent).getSecondHitIndex()]);
		}
		
	};
	
	private final OverlayReadySetGo m_hStartAnimation;
	private final OverlayHurry m_hHurryAnimation;
	private final OverlayPlusOne m_hPlusOneAnimation;
	private final float m_fMargin;
	private final MemoryCard[] m_arrCards;

	public GameplayArea(RootActor hRoot, Game hGame) {
		super(hRoot);
		
		m_hStartAnimation = new OverlayReadySetGo(hRoot);
		m_hHurryAnimation = new OverlayHurry(hRoot);
		m_hPlusOneAnimation = new OverlayPlusOne(hRoot);

		int iCardCountX = 0;
		int iCardCountY = 0;
		int iCardSize = 0;
		
		// Mode 0 takes the grid size from the current level. Modes 1 and 2 use a fixed 4 by 5 grid
		// of 120-unit cards, 480 by 600 in total. Any other mode throws.
		switch (hGame.getGameMode()) {
		case 0: {
			final int iLevelIndex = m_hLevelService.getCurrentLevel();
			iCardCountX = GameHelper.getCardCountX(iLevelIndex);
			iCardCountY = GameHelper.getCardCountY(iLevelIndex);
			iCardSize = GameHelper.getCardSize(iLevelIndex);
			break; 
		}
			
		case 1: 
			iCardCountX = 4;
			iCardCountY = 5;
			iCardSize = 120;
			break;
			
		case 2: 	
			iCardCountX = 4;
			iCardCountY = 5;
			iCardSize = 120;
			break;
			
		default: 
			throw new RuntimeException("Invalid game mode " + hGame.getGameMode());
		}

		width = iCardCountX * iCardSize;
		height = iCardCountY * iCardSize;
		
		x = m_hStage.width() / 2f - width / 2f;
		
		// Height free for the grid: the stage minus the advertising band at the bottom and the
		// header at the top.
		final float fMaxHeight = m_hStage.height() - Dimens.ADVERTISING_HEIGHT - Dimens.GAME_HEADER_HEIGHT;
		
		y = (fMaxHeight / 2) + Dimens.ADVERTISING_HEIGHT - height / 2;
		// Equals half the unused vertical height, so it is both the gap below the grid and the gap
		// above it up to the header. The headers use it to centre their content. For example, with
		// 800 free and a 600-high grid, the margin is 100.
		m_fMargin = y - Dimens.ADVERTISING_HEIGHT;
		originX = width / 2;
		originY = height / 2;
		
		final CardAnimationStrategy hAnimationStrategy = CardAnimationStrategy.getRandomStrategy(hGame);
		final int iCardCount = iCardCountX * iCardCountY;
		m_arrCards = new MemoryCard[iCardCount];
		
		// Card i is stored at array index i, so the indices that events carry address the same
		// cards.
		for (int i = 0; i < iCardCount; ++i) {
			m_arrCards[i] = new MemoryCard(hRoot, i, iCardSize, this, hGame, hAnimationStrategy);
			add(m_arrCards[i]);
		}
		
		add(m_hStartAnimation);
		add(m_hHurryAnimation);
		add(m_hPlusOneAnimation);
	}
	
	public float getMargin() {
		return m_fMargin;
	}
	
	@Override
	public void onEnter(Gamestate hPrevious, Gamestate hCurrent, Event hEvent) {
		super.onEnter(hPrevious, hCurrent, hEvent);
		
		// Cards start their own delayed show animations before the event listeners are attached.
		for (int i = 0; i < m_arrCards.length; ++i) {
			m_arrCards[i].show();
		}
		
		// Listeners are removed in onExit using the same instances that are added here.
		m_hEventService.addListener(Event.TYPE_GAME_COVER_CARD, m_hOnCoverCard);
		m_hEventService.addListener(Event.TYPE_GAME_UNCOVER_CARD, m_hOnUncoverCard);
		m_hEventService.addListener(Event.TYPE_GAME_PAIR_FOUND, m_hOnPairFound);
		m_hEventService.addListener(Event.TYPE_GAME_PAIR_MISSED, m_hOnPairMissed);
		m_hEventService.addListener(Event.TYPE_GAME_PLAYER_SCORE_CHANGED, m_hOnPlayerScoreChanged);
	}
	
	@Override
	public void onExit(Gamestate hNext, Gamestate hCurrent, Event hEvent) {
		super.onExit(hNext, hCurrent, hEvent);
		
		for (int i = 0; i < m_arrCards.length; ++i) {
			m_arrCards[i].hide();
		}
		
		m_hEventService.removeListener(Event.TYPE_GAME_COVER_CARD, m_hOnCoverCard);
		m_hEventService.removeListener(Event.TYPE_GAME_UNCOVER_CARD, m_hOnUncoverCard);
		m_hEventService.removeListener(Event.TYPE_GAME_PAIR_FOUND, m_hOnPairFound);
		m_hEventService.removeListener(Event.TYPE_GAME_PAIR_MISSED, m_hOnPairMissed);
		m_hEventService.removeListener(Event.TYPE_GAME_PLAYER_SCORE_CHANGED, m_hOnPlayerScoreChanged);
	}

	public int getCardCount() {
		return m_arrCards.length;
	}
	
}
