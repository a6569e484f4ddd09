/*
 * Plays a press pulse on the target: it grows to 1.8 times its size, holds, then shrinks back to
 * normal size, and the animation listener is attached to the whole sequence.
 */
package com.cydazo.memorybox.screen.choose_level.animation;

import com.cydazo.memorybox.action.AccelerateInterpolator;
import com.cydazo.memorybox.action.AnimationAction;
import com.cydazo.memorybox.action.DecelerateInterpolator;
import com.cydazo.memorybox.action.Delay;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.action.ScaleTo;
import com.cydazo.memorybox.action.Sequence;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

public final class AnimationPressLevel
    extends GameAnimation {

    public AnimationPressLevel(final GameActor hTarget, final GameAnimation.AnimationListener hListener) {
        super(hTarget, hListener);
    }

    @Override
    protected void setupAction() {
        // Grows over 0.0875 seconds with a decelerating curve, so the scale rises fast at first.
        final AnimationAction hScaleIn = ScaleTo.$(1.8f, 1.8f, 0.0875f);
        hScaleIn.setInterpolator(DecelerateInterpolator.$(1.f));

        final AnimationAction hScaleBack = ScaleTo.$(1.f, 1.f, 0.0875f);
        hScaleBack.setInterpolator(AccelerateInterpolator.$(0.5f));
        // The Delay keeps the enlarged size for another 0.0875 seconds before the accelerating
        // shrink, making the pulse 3 × 0.0875 = 0.2625 seconds long.
        final GameAction hDelayedScaleBack = Delay.$(hScaleBack, 0.0875f);

        final GameAction hActionSequence = Sequence.$(hScaleIn, hDelayedScaleBack);
        // The listener sits on the sequence, not on either step, so it is notified when the shrink
        // ends.
        hActionSequence.setCompletionListener(m_hActionListener);

        setAction(hActionSequence);
    }
}
