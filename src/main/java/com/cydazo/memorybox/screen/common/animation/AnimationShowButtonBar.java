package com.cydazo.memorybox.screen.common.animation;

import com.cydazo.memorybox.action.DecelerateInterpolator;
import com.cydazo.memorybox.action.Delay;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.action.MoveTo;
import com.cydazo.memorybox.helper.Dimens;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

/**
 * Adds the standardized animation for showing the button bar.
 *
 * @see GameAnimation
 */
public final class AnimationShowButtonBar extends GameAnimation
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
    public AnimationShowButtonBar(GameActor hTarget)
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
        //  Decelerate showing the buttonbar.
        GameAction hMove = MoveTo.$(m_hActor.x, Dimens.ADVERTISING_HEIGHT, 0.42000002f).
                setInterpolator(DecelerateInterpolator.$());

        //  Delay the start of the animation if needed.
        if (m_fDelay != 0.0f)
        {
            // Moves to the fixed y of 78 and keeps the current x. The listener is set after this
            // wrapping, so with a delay it sits on the Delay action. A delay of exactly 0 skips
            // the wrapper.
            hMove = Delay.$(hMove, m_fDelay);
        }

        //  Call the listener after the move.
        hMove.setCompletionListener(m_hActionListener);

        //  Set the action for the animation.
        setAction(hMove);
    }
}
