/*
 * Pooled scale tween that works like MoveTo on scaleX and scaleY. $() fixes the end scale and the
 * timing, begin() captures the scale on the first frame, and act() writes both axes from one
 * progress value.
 */
package com.cydazo.memorybox.action;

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

  private float m_fEndX;
  private float m_fEndY;
  private float m_fStartX;
  private float m_fStartY;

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
  protected void begin()
  {
    // Captured on the first act() rather than in setTarget, so a scale queued after other steps
    // starts from their result.
    m_fStartX = target.scaleX;
    m_fStartY = target.scaleY;
  }

  @Override
  public void act(final float delta)
  {
    final float fAlpha = startAndInterpolate(delta);
    target.scaleX = between(m_fStartX, m_fEndX, fAlpha);
    target.scaleY = between(m_fStartY, m_fEndY, fAlpha);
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
