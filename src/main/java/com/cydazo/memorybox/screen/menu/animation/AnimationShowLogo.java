/*
 * Fades the logo actor in over a fixed 0.42000002 duration and reports completion through the
 * animation's action listener.
 */
package com.cydazo.memorybox.screen.menu.animation;

import com.cydazo.memorybox.action.FadeIn;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

public final class AnimationShowLogo extends GameAnimation
{
    public AnimationShowLogo(GameActor hTarget)
    {
        super(hTarget, null);
    }

    @Override protected void setupAction()
    {
        setAction(FadeIn.$(0.42000002f).setCompletionListener(m_hActionListener));
    }
}
