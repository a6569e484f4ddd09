/*
 * Animation that runs a pooled ActionFlipCard on its MemoryCard with a duration of 0.126, in the
 * direction chosen through setReverse.
 */
package com.cydazo.memorybox.screen.game.animation;

import com.cydazo.memorybox.screen.game.MemoryCard;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

public final class AnimationFlipCard extends GameAnimation {

    private final MemoryCard m_hTarget;
    private boolean m_bReverse;

    public AnimationFlipCard(GameActor hTarget, AnimationListener hListener) {
        super(hTarget, hListener);
        m_bReverse = false;
        // The target must be a MemoryCard, or the cast throws.
        m_hTarget = (MemoryCard) hTarget;
    }

    public void setReverse(boolean bReverse) {
        m_bReverse = bReverse;
    }

    @Override
    protected void setupAction() {
        // The reverse flag is read each time the action is built, so set it before then.
        setAction(
            ActionFlipCard
                .$(m_hTarget, 0.126f, m_bReverse)
                .setCompletionListener(m_hActionListener)
        );
    }

}
