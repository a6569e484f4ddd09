/*
 * Animation that builds a MoveTo with 0f, 78f and the configured duration, wrapped in a Delay. Its
 * counterpart AnimationHideGameHeader uses 78 minus the header height instead.
 */
package com.cydazo.memorybox.screen.game.animation;

import com.cydazo.memorybox.action.AnimationAction;
import com.cydazo.memorybox.action.Delay;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.action.MoveTo;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

public final class AnimationShowGameHeader extends GameAnimation {

    private float m_fDuration;
    /**
     * Both default to 0 until their setters are called, and both are read each time the action is
     * built.
     */
    private float m_fDelay;

    public AnimationShowGameHeader(GameActor hTarget, AnimationListener hListener) {
        super(hTarget, hListener);
    }

    public void setDelay(float fDelay) {
        m_fDelay = fDelay;
    }

    public void setDuration(float fDuration) {
        m_fDuration = fDuration;
    }

    @Override
    protected void setupAction() {
        AnimationAction hMoveIn = MoveTo.$(0f, 78f, m_fDuration);
        // The listener is attached to the MoveTo instead of the Delay.
        hMoveIn.setCompletionListener(m_hActionListener);
        GameAction hDelayedMoveIn = Delay.$(hMoveIn, m_fDelay);
        setAction(hDelayedMoveIn);
    }
}
