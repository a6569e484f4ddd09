/*
 * Animation that builds a Sequence of two FadeTo actions, both given 0.35f. The first is given
 * 0.5f and a decelerating interpolator, the second 0f and an accelerating one. The completion
 * listener sits on the sequence.
 */
package com.cydazo.memorybox.screen.game.animation;

import com.cydazo.memorybox.action.AccelerateInterpolator;
import com.cydazo.memorybox.action.AnimationAction;
import com.cydazo.memorybox.action.DecelerateInterpolator;
import com.cydazo.memorybox.action.FadeTo;
import com.cydazo.memorybox.action.Sequence;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

public final class AnimationGlow extends GameAnimation {

    public AnimationGlow(GameActor hTarget, AnimationListener hListener) {
        super(hTarget, hListener);
        // The only animation among these that passes false to setLockInput.
        setLockInput(false);
    }

    @Override
    protected void setupAction() {
        AnimationAction hShow = FadeTo.$(0.5f, 0.35f);
        hShow.setInterpolator(DecelerateInterpolator.$());

        AnimationAction hHide = FadeTo.$(0f, 0.35f);
        hHide.setInterpolator(AccelerateInterpolator.$());

        setAction(Sequence.$(hShow, hHide).setCompletionListener(m_hActionListener));
    }

}
