/*
 * Fades the logo actor out over a fixed 0.42000002 duration and reports completion through the
 * animation's action listener.
 */
package com.cydazo.memorybox.screen.menu.animation;

import com.cydazo.memorybox.action.FadeOut;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

public final class AnimationHideLogo extends GameAnimation
{
    public AnimationHideLogo(GameActor hTarget)
    {
        super(hTarget, null);
    }

    @Override protected void setupAction()
    {
        setAction(FadeOut.$(0.42000002f).setCompletionListener(m_hActionListener));
    }
}
