/*
 * Reverses StrategyBottomTop: delays fall linearly with card index, so the highest-indexed card
 * starts first. Show and hide delays are the same.
 */
package com.cydazo.memorybox.screen.game.cardanimation;

import com.cydazo.memorybox.game.GameInfo;

/**
 * Animate from the top, bottom.
 */
final class StrategyTopBottom extends CardAnimationStrategy {

    public StrategyTopBottom(final GameInfo hGameInfo) {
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

    private float getDelay(final int iCardRaw) {
        final int iLastIndex = (m_hGameInfo.getCardCount() - 1);
        // Mirrors the index so that, with 12 cards, card 11 waits 0 and card 0 waits 11 * 0.4 /
        // 12, about 0.367 s.
        final int iCard = (iLastIndex - iCardRaw);
        return (iCard * (MAX_TRANSITION_TIME / (float) m_hGameInfo.getCardCount()));
    }
}
