/*
 * Animation that builds a MoveTo wrapped in a Delay, using a duration, delay and header height set
 * through setters beforehand. Until those setters are called the fields default to 0.
 */
package com.cydazo.memorybox.screen.game.animation;

import com.cydazo.memorybox.action.AnimationAction;
import com.cydazo.memorybox.action.Delay;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.action.MoveTo;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

public final class AnimationHideGameHeader extends GameAnimation {

    private float m_fDuration;
    private float m_fDelay;
    private float m_fHeaderHeight;

    public AnimationHideGameHeader(GameActor hTarget, AnimationListener hListener) {
        super(hTarget, hListener);
    }

    public void setHeight(float fHeaderHeight) {
        m_fHeaderHeight = fHeaderHeight;
    }

    public void setDelay(float fDelay) {
        m_fDelay = fDelay;
    }

    public void setDuration(float fDuration) {
        m_fDuration = fDuration;
    }

    @Override
    protected void setupAction() {
        // The second argument is 78 minus the header height; for example, height 120 gives -42.
        // AnimationShowGameHeader passes 78 itself.
        AnimationAction hMoveOut = MoveTo.$(0f, 78f - m_fHeaderHeight, m_fDuration);
        hMoveOut.setCompletionListener(m_hActionListener);
        GameAction hDelayedMoveOut = Delay.$(hMoveOut, m_fDelay);
        setAction(hDelayedMoveOut);
    }
}
