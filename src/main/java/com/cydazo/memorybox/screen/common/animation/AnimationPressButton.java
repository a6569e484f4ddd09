package com.cydazo.memorybox.screen.common.animation;

import com.cydazo.memorybox.action.AccelerateInterpolator;
import com.cydazo.memorybox.action.AnimationAction;
import com.cydazo.memorybox.action.DecelerateInterpolator;
import com.cydazo.memorybox.action.Delay;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.action.ScaleTo;
import com.cydazo.memorybox.action.Sequence;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

/**
 * Scales a pressed button up briefly and then back to its original size.
 *
 * @see GameAnimation
 */
public final class AnimationPressButton extends GameAnimation
{
    /**
     * Constructor.
     *
     * @param hTarget The target item to add the animation to.
     */
    public AnimationPressButton(GameActor hTarget, AnimationListener hListener)
    {
        super(hTarget, hListener);
    }

    /**
     * Scales to 1.8, holds there for 0.0875 (the Delay before the scale back), then returns, for a
     * total of 0.0875 * 3 = 0.2625. ScaleTo targets absolute values, so the button ends at 1.0
     * whatever its prior scale. The listener fires after the whole sequence.
     */
    @Override
    protected void setupAction()
    {
        //  Zoom into place.
        AnimationAction hScaleIn = ScaleTo.$(1.8f, 1.8f, 0.0875f);

        //  Decelerate while we zoom in.
        hScaleIn.setInterpolator(DecelerateInterpolator.$(1.0f));

        //  Scale back to the original size.
        AnimationAction hScaleBack = ScaleTo.$(1.0f, 1.0f, 0.0875f);

        //  Accelerate as we move back.
        hScaleBack.setInterpolator(AccelerateInterpolator.$(0.5f));

        //  Delay moving back.
        GameAction hDelayedScaleBack = Delay.$(hScaleBack, 0.0875f);

        //  Create a sequence for the move.
        GameAction hActionSequence = Sequence.$(hScaleIn, hDelayedScaleBack);

        //  Call the listener when it is all done.
        hActionSequence.setCompletionListener(m_hActionListener);

        //  Set the action for the animation.
        setAction(hActionSequence);
    }
}
