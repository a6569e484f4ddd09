package com.cydazo.memorybox.screen.common.animation;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.cydazo.memorybox.action.AccelerateInterpolator;
import com.cydazo.memorybox.action.DecelerateInterpolator;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.action.MoveTo;
import com.cydazo.memorybox.action.ScaleTo;
import com.cydazo.memorybox.action.Sequence;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.service.GameAnimation;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;
import com.cydazo.memorybox.service.StageService;

/**
 * Adds the standardized animation for moving the overlay from left to right.
 *
 * @see GameAnimation
 */
public final class AnimationMoveLROverlay extends GameAnimation
{
    /**
     * Positions come from the stage and actor sizes at construction, so they do not follow later
     * size changes.
     */
    private final float m_fStartPosX;

    private final float m_fStartPosY;

    private final float m_fMiddlePosX;

    private final float m_fMiddlePosY;

    private final float m_fEndPosX;

    private final float m_fEndPosY;

    public AnimationMoveLROverlay(GameActor hTarget)
    {
        super(hTarget, null);

        //  Get the stage size.
        Stage hStage = ((StageService) ServiceLocator.l(Service.TYPE_STAGE)).getStage();

        //  Start just offscreen to the left
        m_fStartPosX = -hTarget.width;

        // Centers the actor on two thirds of the stage height. A stage 480 high and an actor 100
        // high give 480 / 3 * 2 - 50 = 270. All three points share this y.
        m_fStartPosY = hStage.height() / 3 * 2 - hTarget.height / 2;

        //  Move to the center horizontally.
        m_fMiddlePosX = hStage.width() / 2 - hTarget.width / 2;

        m_fMiddlePosY = hStage.height() / 3 * 2 - hTarget.height / 2;

        //  End just offscreen to the right.
        m_fEndPosX = hStage.width();

        m_fEndPosY = hStage.height() / 3 * 2 - hTarget.height / 2;
    }

    @Override
    protected void setupAction()
    {
        //  Move the actor to the start position.
        m_hActor.x = m_fStartPosX;

        // Reset on each run, so the move always starts offscreen left and ends with the left edge
        // on the stage's right border.
        m_hActor.y = m_fStartPosY;

        //  Setup the move in action.
        GameAction hMoveIn =
                MoveTo.$(m_fMiddlePosX, m_fMiddlePosY, 0.42000002f).setInterpolator(
                        DecelerateInterpolator.$());

        // The bounce lasts 0.105 + 0.105, and the whole sequence takes 0.42 + 0.21 + 0.42 = 1.05.
        GameAction hScaleUp = ScaleTo.$(1.20f, 1.20f, 0.105000004f);

        GameAction hScaleDown = ScaleTo.$(1.0f, 1.0f, 0.105000004f);

        GameAction hScaleSequence = Sequence.$(hScaleUp, hScaleDown);

        //  Setup the move out action.
        GameAction hMoveOut =
                MoveTo.$(m_fEndPosX, m_fEndPosY, 0.42000002f).setInterpolator(
                        AccelerateInterpolator.$());

        //  Move in, bounce the scale, then move out.
        GameAction hSequence = Sequence.$(hMoveIn, hScaleSequence, hMoveOut);

        //  After the sequence, send it to the listener.
        hSequence.setCompletionListener(m_hActionListener);

        //  Set the action for the animation.
        setAction(hSequence);
    }
}
