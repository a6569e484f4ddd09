/*
 * Animation that builds a ScaleTo with (0f, 0f, 0.084f) and an accelerating interpolator, wrapped
 * in a Delay whose length setDelay sets.
 */
package com.cydazo.memorybox.screen.game.animation;

import com.cydazo.memorybox.action.AccelerateInterpolator;
import com.cydazo.memorybox.action.AnimationAction;
import com.cydazo.memorybox.action.Delay;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.action.ScaleTo;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

public final class AnimationHideCard extends GameAnimation {

    private float m_fDelay;

    public AnimationHideCard(GameActor hTarget, AnimationListener hListener) {
        super(hTarget, hListener);
        // Defaults to 0; setDelay must be called before the action is built to take effect.
        m_fDelay = 0f;
    }

    public void setDelay(float fDelay) {
        m_fDelay = fDelay;
    }

    @Override
    protected void setupAction() {
        AnimationAction hScaleOut = ScaleTo.$(0f, 0f, 0.084f);
        hScaleOut.setInterpolator(AccelerateInterpolator.$());
        // The listener sits on the inner ScaleTo, not on the Delay wrapper.
        hScaleOut.setCompletionListener(m_hActionListener);
        GameAction hDelayedScaleOut = Delay.$(hScaleOut, m_fDelay);
        setAction(hDelayedScaleOut);
    }
}
