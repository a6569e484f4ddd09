package com.cydazo.memorybox.screen.common.animation;

import com.cydazo.memorybox.action.AnimationAction;
import com.cydazo.memorybox.action.ScaleTo;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

/**
 * Adds the standardized animation for scaling a background down.
 *
 * @see GameAnimation
 */
public final class AnimationScaleBackgroundDown extends GameAnimation
{
    /**
     * Constructor.
     *
     * @param hTarget The target item to add the animation to.
     */
    public AnimationScaleBackgroundDown(GameActor hTarget)
    {
        // Built with a null listener.
        super(hTarget, null);
    }

    /**
     * Returns to an absolute scale of 1.0 from any current scale, which undoes the 1.1 of
     * AnimationScaleBackgroundUp. No interpolator is set.
     */
    @Override
    protected void setupAction()
    {
        //  Scale back to the original size.
        AnimationAction hScale = ScaleTo.$(1.0f, 1.0f, 0.21000001f);

        //  Call the listener after the scale completes.
        hScale.setCompletionListener(m_hActionListener);

        //  Set the action for the animation.
        setAction(hScale);
    }
}
