/*
 * Show animation for one logo letter: it moves the letter to a stored position and fades it in,
 * both over 0.28 and side by side. setPosition and setDelay should be called before setupAction
 * builds the action.
 */
package com.cydazo.memorybox.screen.menu.animation;

import com.cydazo.memorybox.action.AnimationAction;
import com.cydazo.memorybox.action.Delay;
import com.cydazo.memorybox.action.FadeIn;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.action.MoveTo;
import com.cydazo.memorybox.action.Parallel;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

public final class AnimationShowLogoLetter extends GameAnimation
{
    private float m_fDelay;
    private float m_fX;
    private float m_fY;

    public AnimationShowLogoLetter(GameActor hTarget)
    {
        super(hTarget, null);
    }

    public void setDelay(float fDelay)
    {
        m_fDelay = fDelay;
    }

    public void setPosition(float fX, float fY)
    {
        m_fX = fX;
        m_fY = fY;
    }
    
    @Override protected void setupAction()
    {
        final AnimationAction hMove = MoveTo.$(m_fX, m_fY, 0.28f);
        final GameAction      hDelayedMove = Delay.$(hMove, m_fDelay);
        final AnimationAction hFade = FadeIn.$(0.28f);
        // Both branches are wrapped with the same m_fDelay, so the move and the fade are held back
        // equally.
        final GameAction      hDelayedFade = Delay.$(hFade, m_fDelay);
        final GameAction      hParallel = Parallel.$(hDelayedMove, hDelayedFade);
        // The completion listener is attached to the Parallel rather than to either branch.
        hParallel.setCompletionListener(m_hActionListener);
        setAction(hParallel);
    }
}
