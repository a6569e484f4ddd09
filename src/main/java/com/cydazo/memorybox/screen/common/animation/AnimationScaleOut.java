package com.cydazo.memorybox.screen.common.animation;

import com.cydazo.memorybox.action.DecelerateInterpolator;
import com.cydazo.memorybox.action.Delay;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.action.ScaleTo;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

/**
 * Adds the standardized animation for hiding an asset. This scales it down to nothing.
 *
 * @see GameAnimation
 */
public final class AnimationScaleOut extends GameAnimation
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
    public AnimationScaleOut(GameActor hTarget, AnimationListener hListener)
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

    /**
     * Ends at scale 0 whatever the starting scale. The listener is on the inner scale, so it fires
     * when the actor reaches 0, after any delay.
     */
    @Override
    protected void setupAction()
    {
        //  Setup the scale out animation.
        GameAction hScaleOut = ScaleTo.$(0.0f, 0.0f, 0.42000002f).
                setInterpolator(DecelerateInterpolator.$());

        //  Call the listener after the scale completes.
        hScaleOut.setCompletionListener(m_hActionListener);

        //  Delay the start of the animation if needed.
        if (m_fDelay != 0.0f)
        {
            hScaleOut = Delay.$(hScaleOut, m_fDelay);
        }

        //  Set the action for the animation.
        setAction(hScaleOut);
    }
}
