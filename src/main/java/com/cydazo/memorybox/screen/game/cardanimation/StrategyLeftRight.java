/*
 * Precomputes one delay per column, so every card in a column shares a delay. Columns with higher
 * index wait longer, and show and hide use the same value.
 */
package com.cydazo.memorybox.screen.game.cardanimation;

import com.cydazo.memorybox.game.GameInfo;

/**
 * Animate from left to right.
 */
final class StrategyLeftRight extends CardAnimationStrategy {
    private final float[] m_arrDelays;

    public StrategyLeftRight(final GameInfo hGameInfo) {
        super(hGameInfo);

        m_arrDelays = new float[hGameInfo.getCardCountX()];

        for (int i = 0; i < m_arrDelays.length; i++) {
            // With 4 columns the delays are 0, 0.1, 0.2 and 0.3 s.
            m_arrDelays[i] = (i * (MAX_TRANSITION_TIME / (float) m_arrDelays.length));
        }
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
        // The column comes from getXElement and must be below getCardCountX, or the array lookup
        // throws.
        return m_arrDelays[m_hGameInfo.getXElement(iCard)];
    }
}
