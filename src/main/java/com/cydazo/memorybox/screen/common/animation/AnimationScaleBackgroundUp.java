package com.cydazo.memorybox.screen.common.animation;

import com.cydazo.memorybox.action.AnimationAction;
import com.cydazo.memorybox.action.ScaleTo;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

/**
 * Adds the standardized animation for scaling a background slightly larger.
 *
 * @see GameAnimation
 */
public final class AnimationScaleBackgroundUp extends GameAnimation
{
    /**
     * Constructor.
     *
     * @param hTarget The target item to add the animation to.
     */
    public AnimationScaleBackgroundUp(GameActor hTarget)
    {
        // Built with a null listener.
        super(hTarget, null);
    }

    /**
     * Targets an absolute 1.1, so repeated runs do not compound, and AnimationScaleBackgroundDown
     * brings it back to 1.0. No interpolator is set.
     */
    @Override
    protected void setupAction()
    {
        //  Scale slightly larger.
        AnimationAction hScale =
                ScaleTo.$(1.1f, 1.1f, 0.21000001f);

        //  Call the listener after the scale completes.
        hScale.setCompletionListener(m_hActionListener);

        //  Set the action for the animation.
        setAction(hScale);
    }
}
