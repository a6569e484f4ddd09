/*
 * Ease-out curve, the mirror of AccelerateInterpolator, with a factor fixed at creation that
 * copy() carries over.
 */
package com.cydazo.memorybox.action;

/**
 * Starts fast and slows down: 1 - (1 - t)^(2 * factor).
 */
public final class DecelerateInterpolator implements Interpolator
{
  private final float m_fFactor;

  private DecelerateInterpolator(final float fFactor)
  {
    m_fFactor = fFactor;
  }

  public static DecelerateInterpolator $()
  {
    return new DecelerateInterpolator(1f);
  }

  public static DecelerateInterpolator $(final float fFactor)
  {
    return new DecelerateInterpolator(fFactor);
  }

  @Override
  public float getInterpolation(final float fInput)
  {
    // Works on the remaining distance: with factor 1 and t 0.5, fRest 0.5 squares to 0.25, giving
    // 0.75.
    final float fRest = 1f - fInput;
    return 1f - (m_fFactor == 1f ? fRest * fRest : (float) Math.pow(fRest, 2 * m_fFactor));
  }

  @Override
  public Interpolator copy()
  {
    return new DecelerateInterpolator(m_fFactor);
  }
}
