/*
 * Pooled composite that runs several actions on one target. setTarget and act are passed on to
 * every running child, and a child is finished and dropped in the frame it is done. finish()
 * finishes the rest before calling its own listener and returning to the pool.
 */
package com.cydazo.memorybox.action;

import com.cydazo.memorybox.service.GameActor;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Runs its actions together; each is finished when it is done, and the whole is done when all
 * are.
 */
public final class Parallel extends GameAction
{
  private static final ActionResetingPool<Parallel> pool = new ActionResetingPool<Parallel>(4, 100)
  {
    @Override
    protected Parallel newObject()
    {
      return new Parallel();
    }
  };

  /**
   * Only the actions not yet finished; a finished one may already be back in its pool.
   */
  private final ArrayList<GameAction> m_arrRunning = new ArrayList<GameAction>();

  public static Parallel $(final GameAction... arrActions)
  {
    final Parallel hParallel = pool.obtain();
    Collections.addAll(hParallel.m_arrRunning, arrActions);
    return hParallel;
  }

  @Override
  public void setTarget(final GameActor actor)
  {
    for (int i = 0; i < m_arrRunning.size(); ++i)
    {
      m_arrRunning.get(i).setTarget(actor);
    }
  }

  @Override
  public void act(final float delta)
  {
    // All children act first and are checked afterwards, so no removal shifts the list during the
    // act loop.
    for (int i = 0; i < m_arrRunning.size(); ++i)
    {
      m_arrRunning.get(i).act(delta);
    }
    // i advances only when nothing is removed, since remove(i) shifts the next child into slot i.
    for (int i = 0; i < m_arrRunning.size();)
    {
      if (m_arrRunning.get(i).isDone())
      {
        // Removed from the list before finish(), because finish() may return the child to its pool
        // for reuse.
        m_arrRunning.remove(i).finish();
      }
      else
      {
        ++i;
      }
    }
  }

  @Override
  public boolean isDone()
  {
    return m_arrRunning.isEmpty();
  }

  /**
   * Finishes the actions still running before its own listener.
   */
  @Override
  public void finish()
  {
    while (!m_arrRunning.isEmpty())
    {
      m_arrRunning.remove(0).finish();
    }
    super.finish();
    pool.free(this);
  }

  @Override
  public void reset()
  {
    super.reset();
    m_arrRunning.clear();
  }

  @Override
  public GameAction copy()
  {
    // Only the children still running are copied, so a copy made mid-run leaves out those already
    // finished.
    final Parallel hCopy = pool.obtain();
    for (int i = 0; i < m_arrRunning.size(); ++i)
    {
      hCopy.m_arrRunning.add(m_arrRunning.get(i).copy());
    }
    return hCopy;
  }
}
