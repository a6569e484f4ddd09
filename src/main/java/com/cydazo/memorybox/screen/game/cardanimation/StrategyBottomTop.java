/*
 * Delays grow linearly with card index, so card i of n waits i * 0.4 / n seconds for both show and
 * hide.
 */
package com.cydazo.memorybox.screen.game.cardanimation;

import com.cydazo.memorybox.game.GameInfo;

/**
 * Animate from the bottom, top.
 */
final class StrategyBottomTop extends CardAnimationStrategy {

    public StrategyBottomTop(final GameInfo hGameInfo) {
        super(hGameInfo);
    }

    @Override
    public float getShowDelay(final int iCard) {
        return getDelay(iCard);
    }

    @Override
    public float getHideDelay(final int iCard) {
        return getDelay(iCard);
    }

    private float getDelay(final int iCard) {
        // For example, with 12 cards, card 0 waits 0, card 6 waits 0.2 s and card 11 waits about
        // 0.367 s.
        return (iCard * (MAX_TRANSITION_TIME / (float) m_hGameInfo.getCardCount()));
    }
}
