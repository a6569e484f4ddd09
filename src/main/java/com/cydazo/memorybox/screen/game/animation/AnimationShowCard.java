/*
 * Counterpart of AnimationHideCard: a ScaleTo with (1f, 1f, 0.084f) and a DecelerateInterpolator
 * with 1f, wrapped in a Delay whose length setDelay sets.
 */
package com.cydazo.memorybox.screen.game.animation;

import com.cydazo.memorybox.action.AnimationAction;
import com.cydazo.memorybox.action.DecelerateInterpolator;
import com.cydazo.memorybox.action.Delay;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.action.ScaleTo;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

public final class AnimationShowCard extends GameAnimation {

    private float m_fDelay;

    public AnimationShowCard(GameActor hTarget, AnimationListener hListener) {
        super(hTarget, hListener);
        // Defaults to 0 until setDelay is called; the value is read each time the action is built.
        m_fDelay = 0f;
    }

    public void setDelay(float fDelay) {
        m_fDelay = fDelay;
    }

    @Override
    protected void setupAction() {
        AnimationAction hScaleIn = ScaleTo.$(1f, 1f, 0.084f);
        hScaleIn.setInterpolator(DecelerateInterpolator.$(1f));
        // The listener sits on the inner ScaleTo, not on the Delay wrapper.
        hScaleIn.setCompletionListener(m_hActionListener);
        GameAction hDelayedScaleIn = Delay.$(hScaleIn, m_fDelay);
        setAction(hDelayedScaleIn);
    }
}
