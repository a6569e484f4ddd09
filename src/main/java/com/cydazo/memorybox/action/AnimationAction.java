/*
 * Shared timing for the tweening actions. A subclass's act() calls startAndInterpolate, which
 * reads start values once through begin() and then turns the time taken into progress from 0 to 1,
 * and between() maps that progress onto the animated property. The $() factories fill duration and
 * its reciprocal, and setTarget() binds the actor. Once progress reaches the end, done is set and
 * isDone() reports it, so the owner calls finish().
 */
package com.cydazo.memorybox.action;

import com.cydazo.memorybox.service.GameActor;

/**
 * An action that runs for a set duration, with progress eased by an optional interpolator.
 */
public abstract class AnimationAction extends GameAction
{
  protected float        duration;
  /**
   * Holds 1 / duration so each frame multiplies instead of dividing; with a duration of 0 it is
   * infinite, but the first frame then ends the action before it is read.
   */
  protected float        invDuration;
  protected float        taken;
  protected boolean      done;
  protected GameActor    target;
  protected Interpolator interpolator;
  /**
   * Tells startAndInterpolate whether begin() has run for the current target.
   */
  private   boolean      m_bStarted;

  /**
   * Restarts the timing; subclasses read their start values on the first act().
   */
  @Override
  public void setTarget(final GameActor actor)
  {
    target     = actor;
    taken      = 0;
    done       = false;
    m_bStarted = false;
  }

  public AnimationAction setInterpolator(final Interpolator hInterpolator)
  {
    interpolator = hInterpolator;
    return this;
  }

  @Override
  public boolean isDone()
  {
    return done;
  }

  /**
   * Advances the time taken by delta and returns the eased progress; at the end it marks the
   * action done and returns exactly 1.
   */
  protected float createInterpolatedAlpha(final float delta)
  {
    taken += delta;
    if (taken >= duration)
    {
      taken = duration;
      done  = true;
      return 1f;
    }
    // Example: duration 2 s and 0.5 s taken give 0.25 before easing.
    final float fAlpha = taken * invDuration;
    return interpolator == null ? fAlpha : interpolator.getInterpolation(fAlpha);
  }

  /**
   * Reads the start values through begin() on the first call, then advances like
   * createInterpolatedAlpha.
   */
  protected final float startAndInterpolate(final float delta)
  {
    if (!m_bStarted)
    {
      m_bStarted = true;
      begin();
    }
    return createInterpolatedAlpha(delta);
  }

  /**
   * Reads the target's start values; called by startAndInterpolate on the action's first frame.
   */
  protected void begin()
  {}

  /**
   * The value at the given progress, exactly the end value once the action is done.
   */
  protected final float between(final float fStart, final float fEnd, final float fAlpha)
  {
    return done ? fEnd : fStart + (fEnd - fStart) * fAlpha;
  }

  @Override
  public void reset()
  {
    super.reset();
    target       = null;
    interpolator = null;
    taken        = 0;
    done         = false;
  }

  /**
   * Gives the copy its own interpolator, so the two never share one.
   */
  protected final AnimationAction copyInterpolator(final AnimationAction hCopy)
  {
    return interpolator == null ? hCopy : hCopy.setInterpolator(interpolator.copy());
  }
}
