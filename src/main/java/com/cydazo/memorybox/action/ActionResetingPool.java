/*
 * Free list behind each action's static $() factory: obtain() hands out the last freed action, or
 * a new one from the subclass when the list is empty, and the actions call free() from their
 * finish().
 */
package com.cydazo.memorybox.action;

import java.util.ArrayList;

/**
 * Pool of reusable actions; free() resets an action and keeps it for the next obtain().
 */
public abstract class ActionResetingPool<T extends GameAction>
{
  private final ArrayList<T> m_arrFree;
  private final int          m_iMax;

  /**
   * At most iMax freed actions are kept; more are left to the garbage collector.
   */
  public ActionResetingPool(final int iInitialCapacity, final int iMax)
  {
    m_arrFree = new ArrayList<T>(iInitialCapacity);
    m_iMax    = iMax;
  }

  protected abstract T newObject();

  public T obtain()
  {
    final int iSize = m_arrFree.size();
    // Taking from the end avoids shifting the list, and an action taken from the list was already
    // reset when it was freed.
    return iSize == 0 ? newObject() : m_arrFree.remove(iSize - 1);
  }

  public void free(final T hAction)
  {
    // Reset runs even when the pool is full, so a dropped action holds no references either.
    hAction.reset();
    if (m_arrFree.size() < m_iMax)
    {
      m_arrFree.add(hAction);
    }
  }
}
