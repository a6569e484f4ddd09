/*
 * Pooled wrapper that holds back another action. act() counts time and passes on only the part
 * past the delay. isDone() needs both the wait to be over and the inner action to be done, and
 * finish() finishes the inner action and returns this wrapper to its pool. copy() copies the inner
 * action too, so the copy owns its own.
 */
package com.cydazo.memorybox.action;

import com.cydazo.memorybox.service.GameActor;

/**
 * Waits a set time, then runs its action; the time left over in the frame the wait ends goes to
 * the action, so a delay of 0 starts it at once.
 */
public final class Delay extends GameAction
{
  private static final ActionResetingPool<Delay> pool = new ActionResetingPool<Delay>(4, 100)
  {
    @Override
    protected Delay newObject()
    {
      return new Delay();
    }
  };

  private GameAction m_hAction;
  private float      m_fDuration;
  private float      m_fTaken;

  public static Delay $(final GameAction hAction, final float fDuration)
  {
    final Delay hDelay = pool.obtain();
    hDelay.m_hAction   = hAction;
    hDelay.m_fDuration = fDuration;
    return hDelay;
  }

  @Override
  public void setTarget(final GameActor actor)
  {
    m_hAction.setTarget(actor);
    m_fTaken = 0;
  }

  @Override
  public void act(final float delta)
  {
    m_fTaken += delta;
    if (m_fTaken >= m_fDuration)
    {
      // Example: a 1 s delay with 0.3 s frames reaches 1.2 s on the fourth frame, so the inner
      // action gets min(0.3, 0.2) = 0.2; after that it gets the full delta.
      m_hAction.act(Math.min(delta, m_fTaken - m_fDuration));
    }
  }

  @Override
  public boolean isDone()
  {
    return m_fTaken >= m_fDuration && m_hAction.isDone();
  }

  /**
   * Finishes the inner action (which notifies its listener) before its own listener.
   */
  @Override
  public void finish()
  {
    m_hAction.finish();
    super.finish();
    pool.free(this);
  }

  @Override
  public void reset()
  {
    super.reset();
    m_hAction = null;
    m_fTaken  = 0;
  }

  @Override
  public GameAction copy()
  {
    return $(m_hAction.copy(), m_fDuration);
  }
}
