package com.cydazo.memorybox.action;

import com.cydazo.memorybox.service.GameActor;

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

  private float   m_fEndX;
  private float   m_fEndY;
  private float   m_fStartX;
  private float   m_fStartY;
  private boolean m_bStarted;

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
  public void setTarget(final GameActor actor)
  {
    super.setTarget(actor);
    m_bStarted = false;
  }

  @Override
  public void act(final float delta)
  {
    if (!m_bStarted)
    {
      m_bStarted = true;
      m_fStartX  = target.x;
      m_fStartY  = target.y;
    }
    final float fAlpha = createInterpolatedAlpha(delta);
    target.x = done ? m_fEndX : m_fStartX + (m_fEndX - m_fStartX) * fAlpha;
    target.y = done ? m_fEndY : m_fStartY + (m_fEndY - m_fStartY) * fAlpha;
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
