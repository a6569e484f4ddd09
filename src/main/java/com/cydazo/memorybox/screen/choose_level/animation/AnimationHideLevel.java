/*
 * Fades the target out over 0.21 seconds with a decelerating curve, optionally after a start
 * delay.
 */
package com.cydazo.memorybox.screen.choose_level.animation;

import com.cydazo.memorybox.action.DecelerateInterpolator;
import com.cydazo.memorybox.action.Delay;
import com.cydazo.memorybox.action.FadeOut;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

public final class AnimationHideLevel
    extends GameAnimation {

    private float m_fDelay = 0.f;

    public AnimationHideLevel(final GameActor hTarget, final GameAnimation.AnimationListener hListener) {
        super(hTarget, hListener);
    }

    /**
     * Read only when setupAction builds the action, so a new delay takes effect the next time the
     * action is built.
     */
    public void setDelay(final float fDelay) { m_fDelay = fDelay; }

    @Override
    protected void setupAction() {
        GameAction hHide = FadeOut.$(0.21000001F).setInterpolator(DecelerateInterpolator.$());
        hHide.setCompletionListener(m_hActionListener);

        // With a zero delay the fade runs alone; otherwise it is wrapped in a Delay, and the
        // completion listener stays on the inner fade.
        if (m_fDelay != 0.f) {
            hHide = Delay.$(hHide, m_fDelay);
        }

        setAction(hHide);
    }
}
