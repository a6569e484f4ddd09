/*
 * Pooled composite that runs its children in order on one target. setTarget binds all of them up
 * front, act() drives only the child at m_iCurrent and finishes it when it is done, and finish()
 * finishes any children not yet reached before calling its own listener.
 */
package com.cydazo.memorybox.action;

import com.cydazo.memorybox.service.GameActor;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Runs its actions one after another; each is finished when it is done, and the next starts on
 * the following frame.
 */
public final class Sequence extends GameAction
{
  private static final ActionResetingPool<Sequence> pool = new ActionResetingPool<Sequence>(4, 100)
  {
    @Override
    protected Sequence newObject()
    {
      return new Sequence();
    }
  };

  private final ArrayList<GameAction> m_arrActions = new ArrayList<GameAction>();
  /**
   * Index of the running child; it equals the list size once all are finished, which is what
   * isDone() checks.
   */
  private       int                   m_iCurrent;

  public static Sequence $(final GameAction... arrActions)
  {
    final Sequence hSequence = pool.obtain();
    Collections.addAll(hSequence.m_arrActions, arrActions);
    return hSequence;
  }

  @Override
  public void setTarget(final GameActor actor)
  {
    for (int i = 0; i < m_arrActions.size(); ++i)
    {
      m_arrActions.get(i).setTarget(actor);
    }
    m_iCurrent = 0;
  }

  @Override
  public void act(final float delta)
  {
    // Nothing left to run, as with an empty sequence, which is done from the start.
    if (m_iCurrent >= m_arrActions.size())
    {
      return;
    }
    final GameAction hAction = m_arrActions.get(m_iCurrent);
    hAction.act(delta);
    if (hAction.isDone())
    {
      // The index moves before finish(), which may return the child to its pool, so that slot is
      // never acted on again.
      ++m_iCurrent;
      hAction.finish();
    }
  }

  @Override
  public boolean isDone()
  {
    return m_iCurrent >= m_arrActions.size();
  }

  /**
   * Finishes the actions not yet finished, in order, before its own listener.
   */
  @Override
  public void finish()
  {
    while (m_iCurrent < m_arrActions.size())
    {
      // Children that never ran still get finish(), so their listeners fire and pooled ones go
      // back to their pools.
      m_arrActions.get(m_iCurrent++).finish();
    }
    super.finish();
    pool.free(this);
  }

  @Override
  public void reset()
  {
    super.reset();
    m_arrActions.clear();
    m_iCurrent = 0;
  }

  @Override
  public GameAction copy()
  {
    final Sequence hCopy = pool.obtain();
    for (int i = 0; i < m_arrActions.size(); ++i)
    {
      hCopy.m_arrActions.add(m_arrActions.get(i).copy());
    }
    return hCopy;
  }
}
