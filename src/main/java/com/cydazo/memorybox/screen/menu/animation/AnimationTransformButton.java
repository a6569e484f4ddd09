/*
 * Wraps ActionTransformButton as an animation that cross-fades a button toward a chosen substate
 * over 0.42000002 and passes completion to the given listener.
 */
package com.cydazo.memorybox.screen.menu.animation;

import com.cydazo.memorybox.action.AnimationAction;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;
import com.cydazo.memorybox.state.StateMenu;

public final class AnimationTransformButton extends GameAnimation
{
    /**
     * Must be set to MAIN or PLAY before setupAction runs. Left at INVALID,
     * ActionTransformButton.$ throws.
     */
    private int m_iTargetSubstate = StateMenu.SUBSTATE_INVALID;
    
    public AnimationTransformButton(GameActor hTarget, AnimationListener hListener)
    {
        super(hTarget, hListener);
    }

    public void setTargetSubstate(int iSubstate)
    {
        m_iTargetSubstate = iSubstate;
    }

    @Override protected void setupAction()
    {
        final AnimationAction hTransform = ActionTransformButton.$(0.42000002f, m_iTargetSubstate);
        hTransform.setCompletionListener(m_hActionListener);
        setAction(hTransform);
    }
}
