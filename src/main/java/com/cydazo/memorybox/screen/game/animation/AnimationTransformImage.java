/*
 * Moves and scales the target actor at the same time over 0.28 s. It ends at the position and size
 * that LevelImage computes, and the base class's listener reports completion.
 */
package com.cydazo.memorybox.screen.game.animation;

import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.action.MoveTo;
import com.cydazo.memorybox.action.Parallel;
import com.cydazo.memorybox.action.ScaleTo;
import com.cydazo.memorybox.screen.image_save.LevelImage;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;

/**
 * Animation for transforming the game image into the level display image.
 *
 */
public final class AnimationTransformImage extends GameAnimation {
    public AnimationTransformImage(final GameActor hTarget, final AnimationListener hListener) {
        super(hTarget, hListener);
    }

    @Override
    protected void setupAction() {
        final GameAction hMove = MoveTo.$(LevelImage.calculateX(), LevelImage.calculateY(), 0.28f);
        // Each scale factor is the target size divided by the actor's current size. For example, a
        // 200-wide actor and a 100-wide level image give a factor of 0.5.
        final GameAction hScale = ScaleTo.$(LevelImage.calculateWidth() / m_hActor.width,
                LevelImage.calculateHeight() / m_hActor.height, 0.28f);
        // Parallel runs the move and the scale together, so the listener on it fires only after
        // both have ended.
        final GameAction hParallel = Parallel.$(hMove, hScale);
        hParallel.setCompletionListener(m_hActionListener);
        setAction(hParallel);
    }
}
