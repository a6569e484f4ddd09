/*
 * Builds the action that removes a solved card. The target holds its size through a delayed wait,
 * then shrinks to zero scale with acceleration, and the base class's listener is notified when the
 * sequence ends. Its delays and durations match those in AnimationShowGoodPair.
 */
package com.cydazo.memorybox.screen.game.animation;

import com.cydazo.memorybox.action.AccelerateInterpolator;
import com.cydazo.memorybox.action.AnimationAction;
import com.cydazo.memorybox.action.Delay;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.action.ScaleTo;
import com.cydazo.memorybox.action.Sequence;
import com.cydazo.memorybox.action.Wait;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

/**
 * A animation showing that a card has been solved.
 *
 */
public final class AnimationSolveCard extends GameAnimation {
    public AnimationSolveCard(final GameActor hTarget, final AnimationListener hListener) {
        super(hTarget, hListener);
    }

    @Override
    protected void setupAction() {
        // The wait changes nothing on the actor, so the card stays at full size for 0.126 + 0.28 s
        // before the shrink is queued.
        final GameAction hDelayedWait = Delay.$(Wait.$(0.28f), 0.126f);

        final AnimationAction hScaleBack;
        // Scaling both axes to 0 over 0.14 s collapses the card to nothing by the end of the
        // sequence.
        hScaleBack = ScaleTo.$(0, 0, 0.14f);
        hScaleBack.setInterpolator(AccelerateInterpolator.$(0.5f));
        final GameAction hDelayedScaleBack = Delay.$(hScaleBack, 0.28f);

        final GameAction hActionSequence = Sequence.$(hDelayedWait, hDelayedScaleBack);
        hActionSequence.setCompletionListener(m_hActionListener);
        setAction(hActionSequence);
    }
}
