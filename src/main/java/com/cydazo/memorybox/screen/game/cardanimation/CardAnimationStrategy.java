/*
 * Base for strategies that give each card a show and hide delay, so cards appear in a sweep whose
 * delays are spread across MAX_TRANSITION_TIME. The static factory picks one of the four concrete
 * strategies at random. Each strategy reads the board size or the card's column from the GameInfo
 * it is given.
 */
package com.cydazo.memorybox.screen.game.cardanimation;

import com.cydazo.memorybox.game.GameInfo;

import java.util.Random;

/**
 * Base class for animation strategies.
 */
public abstract class CardAnimationStrategy {
    /**
     * Every delay is a fraction of this bound, so the last card in a sweep starts just under 0.4
     * s.
     */
    protected static final float MAX_TRANSITION_TIME = 0.4f;
    protected final GameInfo m_hGameInfo;

    public abstract float getShowDelay(int iCard);
    public abstract float getHideDelay(int iCard);

    /**
     * TYPE_MAX is also the exclusive bound passed to nextInt. Adding a strategy needs a new
     * constant below TYPE_MAX, a raised TYPE_MAX and a new case.
     */
    public static final int TYPE_MIN = -1;
    public static final int TYPE_BOTTOM_TOP = 0;
    public static final int TYPE_TOP_BOTTOM = 1;
    public static final int TYPE_LEFT_RIGHT = 2;
    public static final int TYPE_RIGHT_LEFT = 3;
    public static final int TYPE_MAX = 4;

    /**
     * A single generator is shared by every call to getRandomStrategy.
     */
    private static final Random m_hRandom = new Random();

    protected CardAnimationStrategy(final GameInfo hGameInfo) {
        m_hGameInfo = hGameInfo;
    }

    public static CardAnimationStrategy getRandomStrategy(final GameInfo hGameInfo) {
        // nextInt(TYPE_MAX) yields 0 to 3, one value per case. The default branch runs only if the
        // constants and the cases stop matching.
        final int iChoice = m_hRandom.nextInt(TYPE_MAX);

        final CardAnimationStrategy hStrategy;
        switch (iChoice) {
            case TYPE_BOTTOM_TOP:
                hStrategy = new StrategyBottomTop(hGameInfo);

                break;

            case TYPE_TOP_BOTTOM:
                hStrategy = new StrategyTopBottom(hGameInfo);

                break;

            case TYPE_LEFT_RIGHT:
                hStrategy = new StrategyLeftRight(hGameInfo);

                break;

            case TYPE_RIGHT_LEFT:
                hStrategy = new StrategyRightLeft(hGameInfo);

                break;

            default:
                throw new RuntimeException("Unexpected choice " + iChoice);
        }

        return hStrategy;
    }
}
