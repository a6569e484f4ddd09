package com.cydazo.memorybox.screen.common.animation;

import com.cydazo.memorybox.action.AccelerateInterpolator;
import com.cydazo.memorybox.action.Delay;
import com.cydazo.memorybox.action.FadeIn;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

/**
 * Adds the standardized animation for showing an asset. This just fades into place.
 *
 * @see GameAnimation
 */
public final class AnimationShow extends GameAnimation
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
    public AnimationShow(GameActor hTarget, AnimationListener hListener)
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
        //  Setup the fade in.
        GameAction hShow = FadeIn.$(0.42000002f).setInterpolator(AccelerateInterpolator.$());

        //  Call the listener after the fade completes.
        hShow.setCompletionListener(m_hActionListener);

        //  Delay the start of the animation if needed.
        if (m_fDelay != 0.0f)
        {
            // The listener is on the inner fade, so it fires when the fade ends, after any delay.
            // A delay of exactly 0 skips the wrapper. Alpha is not reset first.
            hShow = Delay.$(hShow, m_fDelay);
        }

        //  Set the action for the animation.
        setAction(hShow);
    }
}
