package com.cydazo.memorybox.action;

import com.cydazo.memorybox.service.GameActor;

/**
 * Scales the target from its scale at the start to a set scale.
 */
public final class ScaleTo extends AnimationAction
{
  private static final ActionResetingPool<ScaleTo> pool = new ActionResetingPool<ScaleTo>(4, 100)
  {
    @Override
    protected ScaleTo newObject()
    {
      return new ScaleTo();
    }
  };

  private float   m_fEndX;
  private float   m_fEndY;
  private float   m_fStartX;
  private float   m_fStartY;
  private boolean m_bStarted;

  public static ScaleTo $(final float fX, final float fY, final float fDuration)
  {
    final ScaleTo hAction = pool.obtain();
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
      m_fStartX  = target.scaleX;
      m_fStartY  = target.scaleY;
    }
    final float fAlpha = createInterpolatedAlpha(delta);
    target.scaleX = done ? m_fEndX : m_fStartX + (m_fEndX - m_fStartX) * fAlpha;
    target.scaleY = done ? m_fEndY : m_fStartY + (m_fEndY - m_fStartY) * fAlpha;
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
