/*
 * Fades its target actor in after a delay set by the caller, easing the fade with a decelerate
 * interpolator.
 */
package com.cydazo.memorybox.screen.game_init.animation;

import com.cydazo.memorybox.action.AnimationAction;
import com.cydazo.memorybox.action.DecelerateInterpolator;
import com.cydazo.memorybox.action.Delay;
import com.cydazo.memorybox.action.FadeIn;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

public final class AnimationShowCaption extends GameAnimation
{
    /*
     ***********************************************************************************************
     * DATA
     ***********************************************************************************************
     */
    private float m_fDelay;

    /*
     ***********************************************************************************************
     * CONSTRUCTOR
     ***********************************************************************************************
     */
    public AnimationShowCaption(GameActor hTarget, AnimationListener hListener)
    {
        super(hTarget, hListener);
    }

    /*
     ***********************************************************************************************
     * UTILITY
     ***********************************************************************************************
     */
    public void setDelay(float fDelay)
    {
        m_fDelay = fDelay;
    }

    /*
     ***********************************************************************************************
     * ACTION
     ***********************************************************************************************
     */
    @Override
    protected void setupAction()
    {

        AnimationAction hFadeIn = FadeIn.$(1.05F);
        hFadeIn.setInterpolator(DecelerateInterpolator.$());
        // The listener is attached to the fade itself rather than to the Delay wrapper, so it
        // reports when the fade-in ends; because the fade is nested inside the Delay, the wait
        // always comes first.
        hFadeIn.setCompletionListener(m_hActionListener);

        GameAction hDelayedFadeIn = Delay.$(hFadeIn, m_fDelay);
        setAction(hDelayedFadeIn);
    }
}
