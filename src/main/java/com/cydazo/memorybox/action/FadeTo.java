/*
 * Pooled alpha tween on the target's color. $() sets the end alpha and the timing, begin() reads
 * the start alpha on the first frame, and act() writes the eased value until AnimationAction marks
 * the action done.
 */
package com.cydazo.memorybox.action;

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

  private float m_fEndAlpha;
  private float m_fStartAlpha;

  public static FadeTo $(final float fAlpha, final float fDuration)
  {
    final FadeTo hAction = pool.obtain();
    hAction.m_fEndAlpha  = fAlpha;
    hAction.duration     = fDuration;
    hAction.invDuration  = 1f / fDuration;
    return hAction;
  }

  @Override
  protected void begin()
  {
    // Read here and not in setTarget, so a fade waiting in a Sequence starts from the alpha that
    // earlier steps left.
    m_fStartAlpha = target.color.a;
  }

  @Override
  public void act(final float delta)
  {
    target.color.a = between(m_fStartAlpha, m_fEndAlpha, startAndInterpolate(delta));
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
