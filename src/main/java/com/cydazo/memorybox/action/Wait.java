/*
 * Pooled action that only lets time pass: act() feeds delta to createInterpolatedAlpha and drops
 * the result, so its only effect is the done flag, set once duration is reached.
 */
package com.cydazo.memorybox.action;

/**
 * Does nothing for a set time; used to hold a Sequence.
 */
public final class Wait extends AnimationAction
{
  private static final ActionResetingPool<Wait> pool = new ActionResetingPool<Wait>(4, 100)
  {
    @Override
    protected Wait newObject()
    {
      return new Wait();
    }
  };

  public static Wait $(final float fDuration)
  {
    final Wait hAction = pool.obtain();
    hAction.duration    = fDuration;
    hAction.invDuration = 1f / fDuration;
    return hAction;
  }

  @Override
  public void act(final float delta)
  {
    createInterpolatedAlpha(delta);
  }

  @Override
  public void finish()
  {
    super.finish();
    pool.free(this);
  }

  @Override
  public GameAction copy()
  {
    // The copy keeps only the duration, which is all that $() takes.
    return $(duration);
  }
}
