package com.cydazo.memorybox.screen.common.animation;

import com.cydazo.memorybox.action.AccelerateInterpolator;
import com.cydazo.memorybox.action.Delay;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.action.MoveTo;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

/**
 * Adds the standardized animation for hiding the button bar.
 *
 * @see GameAnimation
 */
public final class AnimationHideButtonBar extends GameAnimation
{
    /**
     * The delay before this animates.
     */
    private float m_fDelay;

    /**
     * Constructor.
     *
     * @param hTarget The target item to add the animation to.
     */
    public AnimationHideButtonBar(GameActor hTarget)
    {
        // Built with a null listener.
        super(hTarget, null);
    }

    /**
     * Sets the delay of the animation.
     *
     * @param fDelay The amount of time to wait.
     */
    public void setDelay(float fDelay)
    {
        m_fDelay = fDelay;
    }

    /**
     * Setup the animation action.
     */
    @Override
    protected void setupAction()
    {
        //  Accelerate hiding the button bar.
        GameAction hMove = MoveTo.$(m_hActor.x, -m_hActor.height, 0.42000002f).
                setInterpolator(AccelerateInterpolator.$());

        //  Delay the start of the animation if needed.
        if (m_fDelay != 0.0f)
        {
            // The move targets y = -height, so the bar's top edge ends at 0, fully below the
            // stage, and x is kept. The listener is set after this wrapping, so when a delay is
            // used it sits on the Delay.
            hMove = Delay.$(hMove, m_fDelay);
        }

        //  Call the listener after the move.
        hMove.setCompletionListener(m_hActionListener);

        //  Set the action for the animation.
        setAction(hMove);
    }
}
