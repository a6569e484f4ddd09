/*
 * Factory only: a pooled FadeTo whose end alpha is 0.
 */
package com.cydazo.memorybox.action;

/**
 * Fades the target to zero alpha from its alpha at the start.
 */
public final class FadeOut
{
  private FadeOut()
  {}

  public static FadeTo $(final float fDuration)
  {
    return FadeTo.$(0f, fDuration);
  }
}
