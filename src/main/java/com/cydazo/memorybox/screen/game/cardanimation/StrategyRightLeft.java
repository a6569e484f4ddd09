/*
 * Does the same per-column lookup as StrategyLeftRight but reversed: column 0 waits longest and
 * the last column starts at once. Show and hide delays are equal.
 */
package com.cydazo.memorybox.screen.game.cardanimation;

import com.cydazo.memorybox.game.GameInfo;

/**
 * Animate from right to left.
 */
final class StrategyRightLeft extends CardAnimationStrategy {
    private final float[] m_arrDelays;

    public StrategyRightLeft(final GameInfo hGameInfo) {
        super(hGameInfo);

        m_arrDelays = new float[hGameInfo.getCardCountX()];

        final int iLastIndex = m_arrDelays.length - 1;

        for (int i = 0; i < m_arrDelays.length; i++) {
            // With 4 columns, iLastIndex is 3 and the delays for columns 0 to 3 are 0.3, 0.2, 0.1
            // and 0 s.
            m_arrDelays[i] = ((iLastIndex - i) * (MAX_TRANSITION_TIME / (float) m_arrDelays.length));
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
        // getXElement must return an index within the array, or the lookup throws.
        return (m_arrDelays[m_hGameInfo.getXElement(iCard)]);
    }
}
