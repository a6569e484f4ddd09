package com.cydazo.memorybox.screen.common.animation;

import com.cydazo.memorybox.action.DecelerateInterpolator;
import com.cydazo.memorybox.action.Delay;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.action.ScaleTo;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

/**
 * Adds the standardized animation for showing an asset. This scales it up to its original size.
 *
 * @see GameAnimation
 */
public final class AnimationScaleIn extends GameAnimation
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
    public AnimationScaleIn(GameActor hTarget, AnimationListener hListener)
    {
        super(hTarget, hListener);
    }

    /**
     * Read only in setupAction.
     */
    public void setDelay(float fDelay)
    {
        m_fDelay = fDelay;
    }

    /**
     * The current scale is not reset here, so the actor must start below 1.0 to grow visibly. The
     * listener is on the inner scale, and a delay of exactly 0 skips the Delay wrapper.
     */
    @Override
    protected void setupAction()
    {
        //  Setup the scale in animation.
        GameAction hScaleIn =
                ScaleTo.$(1.0f, 1.0f, 0.42000002f).setInterpolator(
                        DecelerateInterpolator.$(1.0f));

        //  Call the listener after the scale completes.
        hScaleIn.setCompletionListener(m_hActionListener);

        //  Delay the start of the animation if needed.
        if (m_fDelay != 0.0f)
        {
            hScaleIn = Delay.$(hScaleIn, m_fDelay);
        }

        //  Set the action for the animation.
        setAction(hScaleIn);
    }
}
