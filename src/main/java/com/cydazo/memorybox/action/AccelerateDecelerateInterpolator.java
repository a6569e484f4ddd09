/*
 * Stateless ease-in-out curve for AnimationAction; $() and copy() both hand out a fresh instance,
 * so callers never share one.
 */
package com.cydazo.memorybox.action;

/**
 * Speeds up, then slows down, along half a cosine wave.
 */
public final class AccelerateDecelerateInterpolator implements Interpolator
{
  private AccelerateDecelerateInterpolator()
  {}

  public static AccelerateDecelerateInterpolator $()
  {
    return new AccelerateDecelerateInterpolator();
  }

  @Override
  public float getInterpolation(final float fInput)
  {
    // (1 - cos(t·π)) / 2 maps 0 to 0, 0.5 to 0.5 and 1 to 1, with flat slopes at both ends.
    return (float) (1 - Math.cos(fInput * Math.PI)) / 2f;
  }

  @Override
  public Interpolator copy()
  {
    return new AccelerateDecelerateInterpolator();
  }
}
