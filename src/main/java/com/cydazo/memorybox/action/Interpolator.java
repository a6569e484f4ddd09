/*
 * Easing curve used by AnimationAction; copy() lets each copied action own its curve.
 */
package com.cydazo.memorybox.action;

/**
 * Maps linear progress from 0 to 1 onto an eased progress with the same ends.
 */
public interface Interpolator
{
  float getInterpolation(float fInput);

  Interpolator copy();
}
