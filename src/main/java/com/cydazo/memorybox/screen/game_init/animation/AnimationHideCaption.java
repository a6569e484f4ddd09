/*
 * Fades its target actor out and then removes it, reporting completion to the listener only after
 * both steps.
 */
package com.cydazo.memorybox.screen.game_init.animation;

import com.cydazo.memorybox.action.AccelerateInterpolator;
import com.cydazo.memorybox.action.AnimationAction;
import com.cydazo.memorybox.action.FadeOut;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.action.Remove;
import com.cydazo.memorybox.action.Sequence;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

public final class AnimationHideCaption extends GameAnimation
{
    /*
     ***********************************************************************************************
     * CONSTRUCTOR
     ***********************************************************************************************
     */
    public AnimationHideCaption(GameActor hTarget, AnimationListener hListener)
    {
        super(hTarget, hListener);
    }

    /*
     ***********************************************************************************************
     * ACTION
     ***********************************************************************************************
     */
    @Override
    protected void setupAction()
    {
        // The fade lasts 1.05 seconds; the accelerate interpolator makes it start slowly and speed
        // up.
        AnimationAction hFadeOut = FadeOut.$(1.05F);
        hFadeOut.setInterpolator(AccelerateInterpolator.$());

        GameAction hActionSequence = Sequence.$(hFadeOut, Remove.$());
        // The completion listener sits on the whole sequence, so it fires after Remove rather than
        // when the fade ends.
        hActionSequence.setCompletionListener(m_hActionListener);

        setAction(hActionSequence);
    }
}
