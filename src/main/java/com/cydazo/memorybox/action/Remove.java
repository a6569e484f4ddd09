/*
 * Pooled one-shot action that takes only the target and the done flag from AnimationAction and
 * never uses duration or timing.
 */
package com.cydazo.memorybox.action;

/**
 * Marks the target for removal on its first act(), so its parent drops it in the same frame.
 */
public final class Remove extends AnimationAction
{
  private static final ActionResetingPool<Remove> pool = new ActionResetingPool<Remove>(4, 100)
  {
    @Override
    protected Remove newObject()
    {
      return new Remove();
    }
  };

  public static Remove $()
  {
    return pool.obtain();
  }

  @Override
  public void act(final float delta)
  {
    target.markToRemove(true);
    // Done at once, so the owner finishes it after this single frame.
    done = true;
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
    return $();
  }
}
