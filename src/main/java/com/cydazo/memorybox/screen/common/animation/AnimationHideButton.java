package com.cydazo.memorybox.screen.common.animation;

import com.cydazo.memorybox.action.AnimationAction;
import com.cydazo.memorybox.action.DecelerateInterpolator;
import com.cydazo.memorybox.action.Delay;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.action.ScaleTo;
import com.cydazo.memorybox.action.Sequence;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

/**
 * Adds the standardized animation for hiding a button.
 *
 * @see GameAnimation
 */
public final class AnimationHideButton extends GameAnimation
{
    /**
     * The delay before this animates.
     */
    private float m_fDelay = 0;

    /**
     * Constructor.
     *
     * @param hTarget The target item to add the animation to.
     */
    public AnimationHideButton(GameActor hTarget, AnimationListener hListener)
    {
        super(hTarget, hListener);
    }

    /**
     * Read only in setupAction, so it must be set before the action is built.
     */
    public void setDelay(float fDelay)
    {
        m_fDelay = fDelay;
    }

    @Override
    protected void setupAction()
    {
        //  Scale down to 0.
        AnimationAction hScaleOut = ScaleTo.$(0, 0, 0.21000001f);
        // ScaleTo sets an absolute target, so the button ends at scale 0 whatever its starting
        // size.
        hScaleOut.setInterpolator(DecelerateInterpolator.$());

        //  Delay by the set amount.
        GameAction hDelayedScaleOut = Delay.$(hScaleOut, m_fDelay);

        //  Create the sequence.
        GameAction hActionSequence = Sequence.$(hDelayedScaleOut);

        //  After the sequence, call the listener if there is one.
        hActionSequence.setCompletionListener(m_hActionListener);

        //  Set the action for the animation.
        setAction(hActionSequence);
    }
}
