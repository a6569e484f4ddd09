package com.cydazo.memorybox.screen.common.animation;

import com.cydazo.memorybox.action.AccelerateDecelerateInterpolator;
import com.cydazo.memorybox.action.DecelerateInterpolator;
import com.cydazo.memorybox.action.Delay;
import com.cydazo.memorybox.action.FadeOut;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.action.Parallel;
import com.cydazo.memorybox.action.ScaleTo;
import com.cydazo.memorybox.action.Sequence;
import com.cydazo.memorybox.action.Wait;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

/**
 * Adds the standardized animation for scaling the overlay up or down.
 *
 * @see GameAnimation
 */
public final class AnimationScaleOverlay extends GameAnimation
{
    /**
     * The delay be fore animating.
     */
    private float m_fDelay;

    /**
     * Constructor.
     *
     * @param hTarget The target item to add the animation to.
     */
    public AnimationScaleOverlay(GameActor hTarget, AnimationListener hListener)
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

    @Override
    protected void setupAction()
    {
        //  Actor starts out opaque at zero scale.
        m_hActor.color.a = 1.0f;

        // These resets happen at once in setupAction, before any delay, so the overlay sits at
        // scale 0 while it waits.
        m_hActor.scaleX = 0.0f;

        m_hActor.scaleY = 0.0f;

        //  Grow the overlay.
        GameAction hScaleBefore = ScaleTo.$(1.0f, 1.0f, 0.28f).
                setInterpolator(AccelerateDecelerateInterpolator.$());

        //  Delay if needed.
        if (m_fDelay != 0.0f)
        {
            // Only the first grow is delayed; the wait and the fade follow it.
            hScaleBefore = Delay.$(hScaleBefore, m_fDelay);
        }

        //  Stay on screen briefly.
        GameAction hWait = Wait.$(0.07f);

        //  Grow further and fade at the same time
        GameAction hScaleAfter = ScaleTo.$(1.4f, 1.4f, 0.28f).
                setInterpolator(DecelerateInterpolator.$());

        GameAction hFadeAfter = FadeOut.$(0.28f).
                setInterpolator(DecelerateInterpolator.$());

        // Both parallel parts last 0.28, so they end together as the scale goes from 1.0 to 1.4
        // and alpha falls to 0. After any delay the whole run takes 0.28 + 0.07 + 0.28 = 0.63.
        GameAction hShrink = Parallel.$(hScaleAfter, hFadeAfter);

        //  Setup a sequence to grow, wait, then grow and fade out.
        GameAction hSequence = Sequence.$(hScaleBefore, hWait, hShrink);

        //  After the sequence, send it to the listener.
        hSequence.setCompletionListener(m_hActionListener);

        //  Set the action for the animation.
        setAction(hSequence);
    }
}
