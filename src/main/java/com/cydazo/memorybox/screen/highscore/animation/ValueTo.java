/*
 * A pooled action that moves a ValueHolder's current value from zero toward a target. $ takes an
 * instance from the pool and sets the target value and duration, and setTarget resets progress.
 * act writes a clamped value at most once per 1/20 of accumulated delta, and finish returns the
 * instance to the pool. copy builds a new pooled instance with the same target and duration and a
 * copied interpolator.
 */
package com.cydazo.memorybox.screen.highscore.animation;

import com.cydazo.memorybox.action.ActionResetingPool;
import com.cydazo.memorybox.action.AnimationAction;
import com.cydazo.memorybox.action.GameAction;
import com.cydazo.memorybox.screen.highscore.ValueHolder;
import com.cydazo.memorybox.service.GameActor;

public final class ValueTo extends AnimationAction {
    public static ValueTo $(float value, float duration) {
        ValueTo action = pool.obtain();
        action.toScore = value;
        action.duration = duration;
        action.invDuration = 1 / duration;

        return action;
    }

    /**
     * With frames of 1/60, the accumulator passes 1/20 on about every third call, so that is
     * roughly how often a value is written.
     */
    private static final float MIN_UPDATE_INTERVAL = 1f / 20f;

    private static final ActionResetingPool<ValueTo> pool = new ActionResetingPool<ValueTo>(4, 100) {
        @Override
        protected ValueTo newObject() {
            return new ValueTo();
        }
    };

    private ValueHolder target;
    private float toScore = 0;
    private float startScore = 0;
    private float deltaScore = 0;
    private float last_update;

    @Override
    public void setTarget(GameActor actor) {
        target = (ValueHolder) actor;
        startScore = 0;
        deltaScore = toScore;
        taken = 0;
        done = false;

        last_update = 0;
    }

    @Override
    public void act(float delta) {
        last_update += delta;
        if (last_update < MIN_UPDATE_INTERVAL) {
            return;
        } else {
            // Only one interval is subtracted, so leftover time carries into the next call.
            last_update -= MIN_UPDATE_INTERVAL;
        }

        float alpha = createInterpolatedAlpha(MIN_UPDATE_INTERVAL);

        if (done) {
            target.setCurrentValue(toScore);
        } else {
            float val = startScore + deltaScore * alpha;
            // Clamping keeps the written value between 0 and toScore.
            target.setCurrentValue(Math.min(Math.max(val, 0), toScore));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // After this the instance belongs to the pool and must not be used.
        pool.free(this);
    }

    @Override
    public GameAction copy() {
        ValueTo scoreTo = ValueTo.$(toScore, duration);

        if (interpolator != null) {
            scoreTo.setInterpolator(interpolator.copy());
        }

        return scoreTo;
    }
}
