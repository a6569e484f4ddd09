/*
 * Pooled action that cross-fades a MenuButton between its main and play looks by moving weight
 * from one substate's alpha slot to the other's. $ takes an instance from the pool and sets its
 * duration and direction. setTarget resets it for the button, act updates the two slots each
 * frame, and finish returns it to the pool.
 */
package com.cydazo.memorybox.screen.menu.animation;

import com.cydazo.memorybox.action.ActionResetingPool;
import com.cydazo.memorybox.action.AnimationAction;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.screen.menu.MenuButton;
import com.cydazo.memorybox.service.GameActor;
import com.cydazo.memorybox.state.StateMenu;

public final class ActionTransformButton extends AnimationAction
{
    private static final ActionResetingPool<ActionTransformButton> pool = new ActionResetingPool<ActionTransformButton>(4, 100)
    {
        @Override protected ActionTransformButton newObject()
        {
            return new ActionTransformButton();
        }
    };

    private float startAlpha = 0.0f;
    private float deltaAlpha = 0.0f;
    private MenuButton button;
    private int sourceSubstate;
    private int targetSubstate;

    public static ActionTransformButton $(float duration, int substate)
    {
        ActionTransformButton action = pool.obtain();
        action.duration = duration;
        action.invDuration = 1.0f / duration;
        action.targetSubstate = substate;

        // The source is the other of the two substates, and any target besides MAIN or PLAY
        // throws.
        switch(action.targetSubstate)
        {
            case StateMenu.SUBSTATE_MAIN:
                action.sourceSubstate = StateMenu.SUBSTATE_PLAY;
            break;

            case StateMenu.SUBSTATE_PLAY:
                action.sourceSubstate = StateMenu.SUBSTATE_MAIN;
            break;

            default:
                throw new RuntimeException("Invalid substate " + substate);
        }

        return action;
    }

    @Override
    public void setTarget(GameActor actor)
    {
        target = actor;
        target.color.a = 1.0f;        
        startAlpha = 1.0f;
        deltaAlpha = -1.0f;

        // Clearing taken and done is what lets a reused instance run again. The actor must be a
        // MenuButton or the cast below fails.
        taken = 0.0f;
        done = false;

        button = (MenuButton)actor;
        button.m_arrAlpha[sourceSubstate] = 1.0f;
        button.m_arrAlpha[targetSubstate] = 0.0f;
    }

    @Override
    public void act(float delta)
    {
        final float alpha = createInterpolatedAlpha(delta);

        if(done)
        {
            // On completion the slots are set to exactly 0 and 1.
            button.m_arrAlpha[sourceSubstate] = 0.0f;
            button.m_arrAlpha[targetSubstate] = 1.0f;
        }
        else
        {
            // The source weight is 1 − alpha and the target takes the rest, so the two always sum
            // to 1. At alpha 0.25 they are 0.75 and 0.25.
            button.m_arrAlpha[sourceSubstate] = startAlpha + deltaAlpha * alpha;
            button.m_arrAlpha[targetSubstate] = 1.0f - button.m_arrAlpha[sourceSubstate];
        }
    }

    @Override
    public void finish()
    {
        super.finish();

        // After this, $ may hand the instance out again, so no reference to it should be kept.
        pool.free(this);
    }

    @Override
    public GameAction copy()
    {
        ActionTransformButton action = $(duration, targetSubstate);
        // The copy is a fresh pooled action with the same duration and target substate. The
        // interpolator is copied only when one is set.
        if(interpolator != null) action.setInterpolator(interpolator.copy());
        return action;
    }
}
