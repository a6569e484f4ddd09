/*
 * Runs one memory-card board. The constructor shuffles card indices into pairs, gives each pair a
 * distinct random image drawn from the addon service's image count, and disables surplus pairs so
 * only the requested number stay in play. press drives the turn logic over the per-card states and
 * the substate (the count of uncovered cards). Each change made by press and by the lifecycle
 * methods is relayed to the registered listeners through m_hBroadcast. The lifecycle runs initial
 * to active via start, toggles between active and paused, and ends in over via abort or finish;
 * press only acts while the game is active.
 */
package com.cydazo.memorybox.game;

import com.cydazo.memorybox.service.AddonService;
import com.cydazo.memorybox.service.LogService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

public final class CoreGame implements Game {

	/**
	 * Marks an empty slot in m_iFirstVisible, m_iSecondVisible and the missed pair, and fills the
	 * pair-index array until pairs are assigned.
	 */
	public final static int CARD_INDEX_INVALID = -1;

	/**
	 * Object simulating tuple of two card indices
	 */
	public final static class CardPair implements Serializable {
		private static final long serialVersionUID = 4390838568507955621L;

		private int m_iFirstIndex;

		private int m_iSecondIndex;

		public CardPair(int iFirstIndex, int iSecondIndex) {
			m_iFirstIndex = iFirstIndex;
			m_iSecondIndex = iSecondIndex;
		}

		/**
		 * Overwrites this instance in place and returns it, so a single object can be reused for
		 * every call, as press does with m_hMissedPair.
		 */
		public CardPair set(int iFirstIndex, int iSecondIndex) {
			m_iFirstIndex = iFirstIndex;
			m_iSecondIndex = iSecondIndex;
			return this;
		}

		public CardPair set(CardPair hOther) {
			m_iFirstIndex = hOther.getFirstIndex();
			m_iSecondIndex = hOther.getSecondIndex();
			return this;
		}

		/**
		 * Returns the partner of a card in the pair, for example getOther(3) on the pair (3, 7)
		 * gives 7; any index not in the pair throws.
		 */
		public int getOther(int iIndex) {
			if (iIndex == m_iFirstIndex) {
				return m_iSecondIndex;
			} else if (iIndex == m_iSecondIndex) {
				return m_iFirstIndex;
			} else {
				throw new IllegalArgumentException("Index is not contained in pair");
			}
		}

		public int getFirstIndex() {
			return m_iFirstIndex;
		}

		public int getSecondIndex() {
			return m_iSecondIndex;
		}
	}

	// ----------------------------------------------------------------------
	// Dependencies

	protected final LogService log = ((LogService) ServiceLocator.l(Service.TYPE_LOG));

	/**
	 * Field initializers run before the constructor body, so this service is already resolved when
	 * the constructor asks it for the image count.
	 */
	protected final AddonService m_hAddonService = ((AddonService) ServiceLocator.l(Service.TYPE_ADDON));

	// ----------------------------------------------------------------------
	// Members

	/**
	 * Listeners notified through the broadcast listener
	 */
	private final ArrayList<GameListener> m_arrListener;

	/**
	 * Drives both the image selection and the choice of disabled pairs; the pair layout is
	 * shuffled by Collections.shuffle with its own randomness.
	 */
	private final Random m_hRandom;

	/**
	 * Grid width; together with the height it maps a card index as index = y * width + x.
	 */
	private final int m_iCardCountX;

	private final int m_iCardCountY;

	/**
	 * CARD_COUNT_X * CARD_COUNT_Y
	 */
	private final int m_iCardCount;

	/**
	 * Only mode 2 is treated specially here: abort then stores a timed result.
	 */
	private final int m_iGameMode;

	/**
	 * Number of pairs in play, the remaining pairs get disabled
	 */
	private final int m_iPairCount;

	/**
	 * Card states: 0 covered, 1 uncovered, 2 found, 3 disabled
	 */
	private final int[] m_arrCardStates;

	/**
	 * Pair number per card, from 0 to cardCount / 2 - 1; both cards of a pair share it, and it
	 * doubles as the index into m_arrCardImageIndices.
	 */
	private final int[] m_arrCardPairIndices;

	/**
	 * Each pair group has assigned an image index, therefore it is not multiplied,
	 * because we need only totalcards / 2 values here
	 */
	private final int[] m_arrCardImageIndices;

	/**
	 * Keyed by card index; both cards of a pair map to the same CardPair object, so a lookup by
	 * either card finds its partner.
	 */
	private final HashMap<Integer, CardPair> m_arrPairs;

	/**
	 * Fans each callback out to every registered listener in the order they were added.
	 */
	private final GameListener m_hBroadcast = new GameListener() {

		@Override
		public void onPairMissed(CardPair hPair) {
			// The list size is read once before the loop, so a listener added during this dispatch
			// is not called until the next event.
			int iLen = m_arrListener.size();
			for (int i = 0; i < iLen; i++) {
				m_arrListener.get(i).onPairMissed(hPair);
			}
		}

		@Override
		public void onPairFound(CardPair hPair, int iSecondHitIndex) {
			int iLen = m_arrListener.size();
			for (int i = 0; i < iLen; i++) {
				m_arrListener.get(i).onPairFound(hPair, iSecondHitIndex);
			}
		}

		@Override
		public void onGameStarted() {
			int iLen = m_arrListener.size();
			for (int i = 0; i < iLen; i++) {
				m_arrListener.get(i).onGameStarted();
			}
		}

		@Override
		public void onGameResumed() {
			int iLen = m_arrListener.size();
			for (int i = 0; i < iLen; i++) {
				m_arrListener.get(i).onGameResumed();
			}
		}

		@Override
		public void onGamePaused() {
			int iLen = m_arrListener.size();
			for (int i = 0; i < iLen; i++) {
				m_arrListener.get(i).onGamePaused();
			}
		}

		@Override
		public void onGameFinished() {
			int iLen = m_arrListener.size();
			for (int i = 0; i < iLen; i++) {
				m_arrListener.get(i).onGameFinished();
			}
		}

		@Override
		public void onCardUncovered(int iCardIndex) {
			int iLen = m_arrListener.size();
			for (int i = 0; i < iLen; i++) {
				m_arrListener.get(i).onCardUncovered(iCardIndex);
			}
		}

		@Override
		public void onCardCovered(int iCardIndex) {
			int iLen = m_arrListener.size();
			for (int i = 0; i < iLen; i++) {
				m_arrListener.get(i).onCardCovered(iCardIndex);
			}
		}

		@Override
		public void onUpdate() {
			int iLen = m_arrListener.size();
			for (int i = 0; i < iLen; i++) {
				m_arrListener.get(i).onUpdate();
			}
		}

		@Override
		public void onGameAborted() {
			int iLen = m_arrListener.size();
			for (int i = 0; i < iLen; i++) {
				m_arrListener.get(i).onGameAborted();
			}
		}

		@Override
		public void onNoCardsLeft() {
			int iLen = m_arrListener.size();
			for (int i = 0; i < iLen; i++) {
				m_arrListener.get(i).onNoCardsLeft();
			}
		}
	};

	/**
	 * Game state: 0 initial, 1 active, 2 paused, 3 over
	 */
	private int m_iCurrentState = 0;

	/**
	 * Number of currently uncovered cards (0 to 2)
	 */
	private int m_iCurrentSubState = 0;

	/**
	 * First uncovered card of the current turn, or CARD_INDEX_INVALID when no card is uncovered.
	 */
	private int m_iFirstVisible = CARD_INDEX_INVALID;

	/**
	 * Second uncovered card, set only while the substate is 2 after a miss.
	 */
	private int m_iSecondVisible = CARD_INDEX_INVALID;

	/**
	 * One shared instance overwritten on every miss, so a listener that keeps the reference sees
	 * the values of later misses.
	 */
	private final CardPair m_hMissedPair;

	/**
	 * Stays null until abort or finish stores a result.
	 */
	private GameResult m_hResult;

	/**
	 * Opaque object attached by a caller; GameManager stores the mode extension here.
	 */
	private Object m_hExtension;

	// ----------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addListener(GameListener hListener) {
		// Backed by an ArrayList, so adding the same listener twice makes it receive every event
		// twice.
		m_arrListener.add(hListener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void removeListener(GameListener hListener) {
		m_arrListener.remove(hListener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void update() {
		// Only relays onUpdate to listeners; no game state changes.
		m_hBroadcast.onUpdate();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void start() {
		// Unlike pause and resume, which quietly ignore a wrong state, a second start throws.
		if (getState() != 0) {
			throw new IllegalStateException("Start request but game in state " + m_iCurrentState);
		}
		setState(1);
		m_hBroadcast.onGameStarted();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void pause() {
		if (m_iCurrentState == 1) {
			setState(2);
			m_hBroadcast.onGamePaused();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void resume() {
		if (m_iCurrentState == 2) {
			setState(1);
			m_hBroadcast.onGameResumed();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void abort() {
		// only active or paused games can be aborted
		if (m_iCurrentState == 1 || m_iCurrentState == 2) {
			// The state is set before listeners are notified, so they already read state 3 during
			// onGameAborted.
			setState(3);

			// default result on abortion
			switch (m_iGameMode) {
				// Mode 2 gets a GameResultTimed, so the cast in getHighscore also holds after an
				// abort; every other mode gets a plain GameResult of type 3.
				case 2:
					m_hResult = new GameResultTimed(3, 100f, 0f);
					break;
				default:
					m_hResult = new GameResult(3);
					break;
			}

			m_hBroadcast.onGameAborted();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void finish(GameResult hResult) {
		// only active or paused games can be finished
		if (m_iCurrentState == 1 || m_iCurrentState == 2) {
			// A finish in any other state, including a second finish or a finish after abort, is
			// ignored and leaves the earlier result in place.
			setState(3);
			m_hResult = hResult;
			m_hBroadcast.onGameFinished();
		}
	}

	/**
	 * Called when player touches a card to uncover
	 *
	 * @param iCard
	 *                card index
	 */
	@Override
	public void press(int iCard) {
		// The range check runs before the state check, so an out-of-range index throws even when
		// the game is not active.
		if (iCard < 0 || iCard >= m_iCardCount) {
			throw new IllegalArgumentException("Invalid card index " + iCard);
		}

		// Presses in the initial, paused or over states are dropped silently.
		if (getState() != 1) {
			return;
		}

		log.v("Card pressed " + iCard);

		int iCardState = m_arrCardStates[iCard];
		if (iCardState == 2 || iCardState == 3) {
			// ignore presses on found or disabled cards
			return;
		}

		// The substate says how many cards are currently uncovered: 0 waits for the first card, 1
		// waits for the second, and 2 is the state after a miss, when both cards are still face
		// up.
		switch (getSubState()) {
			case 0:
				// ignore already visible cards
				if (iCardState == 1) {
					break;
				}

				// Turns the card over and records it as the first card of the turn.
				setSubState(1);

				m_arrCardStates[iCard] = 1;

				m_iFirstVisible = iCard;

				m_hBroadcast.onCardUncovered(iCard);
				break;

			// Pressing the already uncovered first card again falls into the check below and is
			// ignored.
			case 1:
				// ignore already visible cards
				if (iCardState == 1) {
					break;
				}

				// Set to 2 before the match test; a match resets it to 0 right away, while a miss
				// leaves it at 2.
				setSubState(2);

				m_arrCardStates[iCard] = 1;

				m_iSecondVisible = iCard;

				m_hBroadcast.onCardUncovered(iCard);

				// check cards
				CardPair hPair = m_arrPairs.get(m_iFirstVisible);
				// A match means the partner of the first card is the second card; for example,
				// with the pair (3, 7), first 3 and second 7 give a hit.
				if (hPair.getOther(m_iFirstVisible) == m_iSecondVisible) {
					// The substate and both slots are cleared before the broadcast, so listeners
					// handling onPairFound already see an empty turn.
					setSubState(0);

					m_arrCardStates[m_iFirstVisible] = 2;
					m_arrCardStates[m_iSecondVisible] = 2;

					m_iFirstVisible = CARD_INDEX_INVALID;
					m_iSecondVisible = CARD_INDEX_INVALID;

					// iCard is the card that completed the pair, which is the second card pressed.
					m_hBroadcast.onPairFound(hPair, iCard);

					// all pairs found
					if (!areCardsLeft()) {
						// press itself does not change the game state here; it only reports that
						// no playable card is left.
						m_hBroadcast.onNoCardsLeft();
					}

					break;
				}

				// After a miss both cards stay uncovered; they are covered on the next press,
				// which is handled by case 2.
				m_hBroadcast.onPairMissed(m_hMissedPair.set(m_iFirstVisible, m_iSecondVisible));
				break;

			// Covers the two missed cards except the one just pressed. For example, with 3 and 5
			// visible, pressing 5 covers 3 and keeps 5 as the first card, while pressing a covered
			// card 9 covers both and uncovers 9 as the new first card.
			case 2:
				if (iCard != m_iFirstVisible) {
					m_arrCardStates[m_iFirstVisible] = 0;
					m_hBroadcast.onCardCovered(m_iFirstVisible);
					m_iFirstVisible = CARD_INDEX_INVALID;
				}
				if (iCard != m_iSecondVisible) {
					m_arrCardStates[m_iSecondVisible] = 0;
					m_hBroadcast.onCardCovered(m_iSecondVisible);
					m_iSecondVisible = CARD_INDEX_INVALID;
				} else {
					// new card is second card
					m_iFirstVisible = m_iSecondVisible;
					m_iSecondVisible = CARD_INDEX_INVALID;
				}

				setSubState(1);

				// Only a covered card is turned; if the pressed card was one of the visible pair
				// it stays up as the first card without a second uncover event.
				if (iCardState == 0) {
					m_arrCardStates[iCard] = 1;
					m_iFirstVisible = iCard;
					m_hBroadcast.onCardUncovered(iCard);
				}
				break;
		}
	}

	// ----------------------------------------------------------------------

	private boolean areCardsLeft() {
		// Returns true as soon as any card is still covered or uncovered (state 0 or 1); disabled
		// cards count as done.
		for (int i = 0; i < m_arrCardStates.length; i++) {
			if (m_arrCardStates[i] != 2 && m_arrCardStates[i] != 3) {
				return true;
			}
		}

		return false;
	}

	// ----------------------------------------------------------------------
	// Constructor

	public CoreGame(int iCardCountX, int iCardCountY, int iPairCount, int iMode) {
		super();

		m_arrListener = new ArrayList<GameListener>();

		m_hRandom = new Random();

		m_iCardCountX = iCardCountX;
		m_iCardCountY = iCardCountY;
		m_iGameMode = iMode;
		m_iPairCount = iPairCount;

		// The pairing loop below reads positions i and i + 1, so the card count must be even.
		m_iCardCount = m_iCardCountX * m_iCardCountY;

		m_arrCardStates = new int[m_iCardCount];
		m_arrCardPairIndices = new int[m_iCardCount];
		// One image slot per pair, not per card.
		m_arrCardImageIndices = new int[m_iCardCount / 2];
		m_arrPairs = new HashMap<Integer, CardPair>();

		m_hMissedPair = new CardPair(CARD_INDEX_INVALID, CARD_INDEX_INVALID);

		int i;

		// ----------------------------------------------------------------------
		// Set all cards covered (0)

		for (i = 0; i < m_arrCardStates.length; i++) {
			m_arrCardStates[i] = 0;
		}

		// ----------------------------------------------------------------------
		// Set unused indices

		for (i = 0; i < m_arrCardPairIndices.length; i++) {
			// Every entry is overwritten by the pairing loop when the card count is even.
			m_arrCardPairIndices[i] = CARD_INDEX_INVALID;
		}

		// ----------------------------------------------------------------------
		// Assign pairs

		ArrayList<Integer> arrShuffle = new ArrayList<Integer>(m_arrCardPairIndices.length);
		int iPairIndex = 0, iFirstIndex, iSecondIndex;
		CardPair hPair;

		for (i = 0; i < m_arrCardPairIndices.length; i++) {
			// The shuffled identity list is cut into consecutive pairs; for example, [4,0,2,5,1,3]
			// gives pair 0 = (4,0), pair 1 = (2,5) and pair 2 = (1,3).
			arrShuffle.add(i);
		}
		Collections.shuffle(arrShuffle);

		for (i = 0; i < m_arrCardPairIndices.length; i += 2, iPairIndex++) {
			iFirstIndex = arrShuffle.get(i);
			iSecondIndex = arrShuffle.get(i + 1);
			m_arrCardPairIndices[iFirstIndex] = iPairIndex;
			m_arrCardPairIndices[iSecondIndex] = iPairIndex;

			hPair = new CardPair(iFirstIndex, iSecondIndex);
			// Both cards are keyed to the same object, which is what getOther and
			// getCardMatchingIndex rely on.
			m_arrPairs.put(iFirstIndex, hPair);
			m_arrPairs.put(iSecondIndex, hPair);
		}

		// ----------------------------------------------------------------------
		// Assign image indices
		// - set of shuffled indices

		int iCardImageCount = m_hAddonService.getCardImageCount();
		// Checked first because the loop below draws distinct values until it has one per pair,
		// and with too few images it could never finish.
		if (iCardImageCount < m_arrCardImageIndices.length) {
			throw new RuntimeException("Not enough images (" + iCardImageCount + ") to play a game with " + (m_arrCardImageIndices.length * 2) + " cards");
		}

		TreeSet<Integer> arrImageIndices = new TreeSet<Integer>();
		int iRandomIndex;

		// The TreeSet drops repeated draws, so the loop runs until it holds exactly cardCount / 2
		// distinct image indices.
		while (arrImageIndices.size() < m_arrCardImageIndices.length) {
			iRandomIndex = m_hRandom.nextInt(iCardImageCount);
			arrImageIndices.add(iRandomIndex);
		}

		ArrayList<Integer> arrImageShuffle = new ArrayList<Integer>(m_arrCardImageIndices.length);
		for (Integer iElement : arrImageIndices) {
			arrImageShuffle.add(iElement);
		}
		// A TreeSet iterates in sorted order, so this shuffle is what makes the image assigned to
		// each pair number random.
		Collections.shuffle(arrImageShuffle);

		for (i = 0; i < m_arrCardImageIndices.length; i++) {
			m_arrCardImageIndices[i] = arrImageShuffle.get(i);
		}

		// ----------------------------------------------------------------------
		// Disable the pairs that are not played

		int iMaxPairs = m_iCardCount / 2;
		// For example, a 4x5 board has 10 possible pairs; a pair count of 6 disables 4 pairs (8
		// cards), and a pair count of 10 or more disables none. The pair count must not be
		// negative, otherwise the loop below would need more pairs than exist.
		int iDisablePairCount = iMaxPairs - m_iPairCount;

		for (i = 0; i < iDisablePairCount; i++) {
			// as long as we haven't found still enabled card continue
			do {
				// Draws card indices at random until it hits a card that is not disabled yet;
				// since pairs are disabled whole, this always picks a new pair.
				iRandomIndex = m_hRandom.nextInt(m_arrCardStates.length);
			} while (m_arrCardStates[iRandomIndex] == 3);

			// both cards will get disabled
			hPair = m_arrPairs.get(iRandomIndex);
			// Disabled cards keep their pair and image indices; only their state changes to 3.
			m_arrCardStates[hPair.getFirstIndex()] = 3;
			m_arrCardStates[hPair.getSecondIndex()] = 3;
		}
	}

	// ----------------------------------------------------------------------
	// Getters

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getGameMode() {
		return m_iGameMode;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getIndex(int iX, int iY) {
		// Row-major order; with a width of 4, position (1, 2) maps to 2 * 4 + 1 = 9. The
		// coordinates are not range-checked.
		return iY * m_iCardCountX + iX;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getXElement(int iIndex) {
		// Inverse of getIndex: with a width of 4, index 9 gives x = 9 % 4 = 1.
		return iIndex % m_iCardCountX;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getYElement(int iIndex) {
		// With a width of 4, index 9 gives y = 9 / 4 = 2.
		return iIndex / m_iCardCountX;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getCardState(int iIndex) {
		if (iIndex < 0 || iIndex >= m_iCardCount) {
			throw new IllegalArgumentException("Invalid card index " + iIndex);
		}
		return m_arrCardStates[iIndex];
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getCardPairIndex(int iIndex) {
		if (iIndex < 0 || iIndex >= m_iCardCount) {
			throw new IllegalArgumentException("Invalid card index " + iIndex);
		}
		return m_arrCardPairIndices[iIndex];
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getCardImageIndex(int iIndex) {
		if (iIndex < 0 || iIndex >= m_iCardCount) {
			throw new IllegalArgumentException("Invalid card index " + iIndex);
		}
		// Reaches the image through the card's pair number, so both cards of a pair return the
		// same image.
		return m_arrCardImageIndices[getCardPairIndex(iIndex)];
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getCardMatchingIndex(int iIndex) {
		if (iIndex < 0 || iIndex >= m_iCardCount) {
			throw new IllegalArgumentException("Invalid card index " + iIndex);
		}
		// Looks up the card's shared CardPair and returns its partner.
		return m_arrPairs.get(iIndex).getOther(iIndex);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getState() {
		return m_iCurrentState;
	}

	private void setState(int iState) {
		// Accepts only 0 to 3: initial, active, paused and over.
		if (iState <= -1 || iState >= 4) {
			throw new IllegalArgumentException("Invalid state " + iState);
		}
		m_iCurrentState = iState;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getSubState() {
		return m_iCurrentSubState;
	}

	private void setSubState(int iState) {
		// Accepts only 0 to 2 uncovered cards.
		if (iState <= -1 || iState >= 3) {
			throw new IllegalArgumentException("Invalid substate " + iState);
		}
		m_iCurrentSubState = iState;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public GameResult getResult() {
		return m_hResult;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getHighscore() {
		// Works only once the result is a GameResultTimed; it converts the remaining time to an
		// integer score, for example 12.3456 becomes 12346. A plain GameResult fails the cast, and
		// a null result fails before abort or finish.
		float fTimeLeft = ((GameResultTimed) getResult()).getTimeLeft();
		return Math.round(fTimeLeft * 1000);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getCardCount() {
		return m_iCardCount;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getCardCountX() {
		return m_iCardCountX;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getCardCountY() {
		return m_iCardCountY;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getFirstVisible() {
		return m_iFirstVisible;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getSecondVisible() {
		return m_iSecondVisible;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CardPair getMissedPair() {
		// Returns the shared instance that press overwrites on each miss.
		return m_hMissedPair;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getPairCount() {
		return m_iPairCount;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int[] getCardStates() {
		// The internal arrays and map are returned directly, so a caller that writes to them
		// changes the live board.
		return m_arrCardStates;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int[] getCardPairIndices() {
		return m_arrCardPairIndices;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int[] getCardImageIndices() {
		return m_arrCardImageIndices;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<Integer, CardPair> getPairs() {
		return m_arrPairs;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setExtension(Object hExtension) {
		m_hExtension = hExtension;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getExtension() {
		return m_hExtension;
	}
}
