/*
 * Ease-in curve for AnimationAction whose steepness is a factor fixed at creation; copy() keeps
 * the factor, so a copied action eases the same way.
 */
package com.cydazo.memorybox.action;

/**
 * Starts slowly and speeds up: t^(2 * factor).
 */
public final class AccelerateInterpolator implements Interpolator
{
  private final float m_fFactor;

  private AccelerateInterpolator(final float fFactor)
  {
    m_fFactor = fFactor;
  }

  public static AccelerateInterpolator $()
  {
    return new AccelerateInterpolator(1f);
  }

  public static AccelerateInterpolator $(final float fFactor)
  {
    return new AccelerateInterpolator(fFactor);
  }

  @Override
  public float getInterpolation(final float fInput)
  {
    // Factor 1 takes the cheaper t*t; otherwise pow is used, e.g. factor 1.5 gives t^3, so 0.5
    // maps to 0.125.
    return m_fFactor == 1f ? fInput * fInput : (float) Math.pow(fInput, 2 * m_fFactor);
  }

  @Override
  public Interpolator copy()
  {
    return new AccelerateInterpolator(m_fFactor);
  }
}
