/*
 * Base type of the action system; owners drive it through setTarget, act, isDone and finish, and
 * Sequence, Parallel and Delay pass these same calls on to their children.
 */
package com.cydazo.memorybox.action;

import com.cydazo.memorybox.service.GameActor;

/**
 * A step of work run on a GameActor every frame. The owner calls act() each frame and finish()
 * exactly once, when isDone() or when the action is cleared; a pooled action goes back to its pool
 * in finish(), so nothing may use it afterwards.
 */
public abstract class GameAction
{
  private OnActionCompleted m_hListener;

  /**
   * Binds the action to its actor before its first act().
   */
  public abstract void setTarget(GameActor actor);

  public abstract void act(float delta);

  public abstract boolean isDone();

  /**
   * Returns a fresh action with the same settings; the pooled subclasses take it from their pool.
   */
  public abstract GameAction copy();

  /**
   * The listener fires once, from finish().
   */
  public GameAction setCompletionListener(final OnActionCompleted hListener)
  {
    m_hListener = hListener;
    return this;
  }

  /**
   * Calls the completion listener and drops it, so a reused instance never calls an old one.
   */
  public void finish()
  {
    // Cleared before the call, so a listener that calls finish() again on this action is not
    // called a second time.
    final OnActionCompleted hListener = m_hListener;
    m_hListener = null;
    if (hListener != null)
    {
      hListener.completed(this);
    }
  }

  /**
   * Called by the pool on free(). Keeps the listener, since some actions free themselves before
   * calling super.finish().
   */
  public void reset()
  {}
}
