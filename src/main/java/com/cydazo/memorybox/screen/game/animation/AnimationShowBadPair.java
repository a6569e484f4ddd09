/*
 * Animation that builds a two-step Sequence. The first step is a FadeIn of 0.168f under a Delay of
 * 0.126f. The second is a FadeOut of 0.084f, using AccelerateInterpolator with 0.5f, under a Delay
 * of 0.168f.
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

public final class AnimationShowBadPair extends GameAnimation {

    public AnimationShowBadPair(GameActor hTarget, AnimationListener hListener) {
        super(hTarget, hListener);
    }

    @Override
    protected void setupAction() {

        // 0.126f here equals the duration that AnimationFlipCard passes to its flip action.
        GameAction hDelayedFadeIn = Delay.$(FadeIn.$(0.16800001f), 0.126f);

        AnimationAction hFadeOut = FadeOut.$(0.08400001f);
        hFadeOut.setInterpolator(AccelerateInterpolator.$(0.5f));
        GameAction hDelayedFadeOut = Delay.$(hFadeOut, 0.16800001f);

        GameAction hActionSequence = Sequence.$(hDelayedFadeIn, hDelayedFadeOut);
        // The listener sits on the whole sequence, so it fires after the second step instead of
        // after the fade-in.
        hActionSequence.setCompletionListener(m_hActionListener);

        setAction(hActionSequence);

    }

}
