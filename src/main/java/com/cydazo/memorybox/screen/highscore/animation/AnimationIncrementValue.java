/*
 * Animates a ValueHolder actor's shown value from zero up to its final value with an accelerating
 * curve and a duration of 1.05, using a pooled ValueTo action that is handed to the base
 * GameAnimation.
 */
package com.cydazo.memorybox.screen.highscore.animation;

import com.cydazo.memorybox.action.AccelerateInterpolator;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.screen.highscore.ValueHolder;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

public final class AnimationIncrementValue extends GameAnimation {
    public AnimationIncrementValue(GameActor hTarget, AnimationListener hListener) {
        super(hTarget, hListener);
    }

    @Override
    protected void setupAction() {
        // The cast requires the animated actor to be a ValueHolder.
        GameAction hIncrement =
                ValueTo.$(((ValueHolder)m_hActor).getFinalValue(), 1.05F)
                        .setInterpolator(AccelerateInterpolator.$());

        // Completion is routed to the base class's listener.
        hIncrement.setCompletionListener(m_hActionListener);

        setAction(hIncrement);
    }
}
