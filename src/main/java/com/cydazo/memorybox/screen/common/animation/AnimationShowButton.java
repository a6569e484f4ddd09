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
 * Adds the standardized animation for showing a button.
 *
 * @see GameAnimation
 */
public final class AnimationShowButton extends GameAnimation
{
    /**
     * The delay before this animates.
     */
    private float m_fDelay = 0;

    /**
     * Whether the show should be short.
     */
    private boolean m_bShort = false;

    /**
     * Constructor.
     *
     * @param hTarget The target item to add the animation to.
     */
    public AnimationShowButton(GameActor hTarget, AnimationListener hListener)
    {
        super(hTarget, hListener);
    }

    public void setDelay(float fDelay)
    {
        m_fDelay = fDelay;
    }

    /**
     * Chooses between setupShortShow and setupLongShow, and is read only in setupAction.
     */
    public void setShort(boolean bShort)
    {
        m_bShort = bShort;
    }

    @Override
    protected void setupAction()
    {
        // Neither path resets the starting scale, so the actor must be set smaller beforehand to
        // grow.
        if (m_bShort)
        {
            setupShortShow();
        }
        else
        {
            setupLongShow();
        }
    }

    /**
     * Goes straight to 1.0 with no overshoot. Delay is applied even when it is 0, and the listener
     * sits on the inner scale, so it fires only after the delay and the scale.
     */
    private void setupShortShow()
    {
        //  Setup the scale animation to the original size.
        AnimationAction hScaleIn =
                ScaleTo.$(1.0f, 1.0f, 0.28f);

        //  Decelerate while scaling.
        hScaleIn.setInterpolator(DecelerateInterpolator.$(1.0f));

        //  Call the listener after the scale completes.
        hScaleIn.setCompletionListener(m_hActionListener);

        //  Delay the start of the animation.
        GameAction hDelayedScaleIn = Delay.$(hScaleIn, m_fDelay);

        //  Set the action for the animation.
        setAction(hDelayedScaleIn);
    }

    /**
     * Overshoots to 1.8, holds for 0.07, then returns to 1.0 over 0.21, for a total of delay +
     * 0.28 + 0.07 + 0.21 = delay + 0.56. The listener is on the whole sequence.
     */
    private void setupLongShow()
    {
        //  Setup the initial scale action.
        AnimationAction hScaleIn =
                ScaleTo.$(1.8f, 1.8f, 0.28f);

        //  Decelerate while we scale in.
        hScaleIn.setInterpolator(DecelerateInterpolator.$(1.0f));

        //  Delay the start of the animation.
        GameAction hDelayedScaleIn = Delay.$(hScaleIn, m_fDelay);

        //  This scale will snap the actor back to original scale.
        AnimationAction hScaleBack = ScaleTo.$(1.0f, 1.0f, 0.21000001f);

        //  Accelerate as we scale back.
        hScaleBack.setInterpolator(AccelerateInterpolator.$(0.5f));

        //  Delay the start of the scale back.
        GameAction hDelayedScaleBack = Delay.$(hScaleBack, 0.07f);

        //  Create the sequence.
        GameAction hActionSequence = Sequence.$(hDelayedScaleIn, hDelayedScaleBack);

        //  After the sequence, call the listener if there is one.
        hActionSequence.setCompletionListener(m_hActionListener);

        //  Set the action for the animation.
        setAction(hActionSequence);
    }
}
