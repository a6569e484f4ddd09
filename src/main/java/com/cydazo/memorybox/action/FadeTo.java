package com.cydazo.memorybox.action;

import com.cydazo.memorybox.service.GameActor;

/**
 * Fades the target's alpha from its value at the start to a set alpha.
 */
public final class FadeTo extends AnimationAction
{
  private static final ActionResetingPool<FadeTo> pool = new ActionResetingPool<FadeTo>(4, 100)
  {
    @Override
    protected FadeTo newObject()
    {
      return new FadeTo();
    }
  };

  private float   m_fEndAlpha;
  private float   m_fStartAlpha;
  private boolean m_bStarted;

  public static FadeTo $(final float fAlpha, final float fDuration)
  {
    final FadeTo hAction = pool.obtain();
    hAction.m_fEndAlpha  = fAlpha;
    hAction.duration     = fDuration;
    hAction.invDuration  = 1f / fDuration;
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
      m_bStarted    = true;
      m_fStartAlpha = target.color.a;
    }
    final float fAlpha = createInterpolatedAlpha(delta);
    target.color.a = done ? m_fEndAlpha : m_fStartAlpha + (m_fEndAlpha - m_fStartAlpha) * fAlpha;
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
    return copyInterpolator($(m_fEndAlpha, duration));
  }
}
