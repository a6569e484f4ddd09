/*
 * Builds the action for a good-pair highlight on the target actor. The sequence is a delayed
 * fade-in followed by a delayed, accelerating fade-out, and the base class's action listener is
 * notified when the whole sequence ends.
 */
package com.cydazo.memorybox.screen.game.animation;

import com.cydazo.memorybox.action.AccelerateInterpolator;
import com.cydazo.memorybox.action.AnimationAction;
import com.cydazo.memorybox.action.Delay;
import com.cydazo.memorybox.action.FadeIn;
import com.cydazo.memorybox.action.FadeOut;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.action.Sequence;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

/**
 * A animation showing that a player has got a good pair.
 *
 */
public final class AnimationShowGoodPair extends GameAnimation {
    public AnimationShowGoodPair(final GameActor hTarget, final AnimationListener hListener) {
        super(hTarget, hListener);
    }

    @Override
    protected void setupAction() {
        // The fade-in lasts 0.28 s and starts after a 0.126 s delay, so the actor is fully visible
        // about 0.406 s into the sequence.
        final GameAction hDelayedFadeIn = Delay.$(FadeIn.$(0.28f), 0.126f);

        final AnimationAction hFadeOut;
        hFadeOut = FadeOut.$(0.14f);
        // The interpolator is set before the fade-out is wrapped in Delay, and Delay receives this
        // same configured object.
        hFadeOut.setInterpolator(AccelerateInterpolator.$(0.5f));
        final GameAction hDelayedFadeOut = Delay.$(hFadeOut, 0.28f);

        final GameAction hActionSequence = Sequence.$(hDelayedFadeIn, hDelayedFadeOut);
        // The listener is attached to the outer sequence, so it fires once, after both delayed
        // steps finish: 0.126 + 0.28 + 0.28 + 0.14 = 0.826 s.
        hActionSequence.setCompletionListener(m_hActionListener);
        setAction(hActionSequence);
    }
}
