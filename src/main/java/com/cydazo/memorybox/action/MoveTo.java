/*
 * Pooled position tween. $() stores the end point and the timing, begin() takes the target's x and
 * y on the first frame, and act() writes both coordinates from one shared progress value, so the
 * path is a straight line whatever the easing.
 */
package com.cydazo.memorybox.action;

/**
 * Moves the target's position from where it is at the start to a set point.
 */
public final class MoveTo extends AnimationAction
{
  private static final ActionResetingPool<MoveTo> pool = new ActionResetingPool<MoveTo>(4, 100)
  {
    @Override
    protected MoveTo newObject()
    {
      return new MoveTo();
    }
  };

  private float m_fEndX;
  private float m_fEndY;
  private float m_fStartX;
  private float m_fStartY;

  public static MoveTo $(final float fX, final float fY, final float fDuration)
  {
    final MoveTo hAction = pool.obtain();
    hAction.m_fEndX     = fX;
    hAction.m_fEndY     = fY;
    hAction.duration    = fDuration;
    hAction.invDuration = 1f / fDuration;
    return hAction;
  }

  @Override
  protected void begin()
  {
    m_fStartX = target.x;
    m_fStartY = target.y;
  }

  @Override
  public void act(final float delta)
  {
    // One progress value serves both axes; between() snaps to the end point once done, so float
    // error never leaves the actor short of it.
    final float fAlpha = startAndInterpolate(delta);
    target.x = between(m_fStartX, m_fEndX, fAlpha);
    target.y = between(m_fStartY, m_fEndY, fAlpha);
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
    return copyInterpolator($(m_fEndX, m_fEndY, duration));
  }
}
