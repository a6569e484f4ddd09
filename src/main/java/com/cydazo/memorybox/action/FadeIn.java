/*
 * Factory only: a pooled FadeTo whose end alpha is 1.
 */
package com.cydazo.memorybox.action;

/**
 * Fades the target to full alpha from its alpha at the start.
 */
public final class FadeIn
{
  private FadeIn()
  {}

  public static FadeTo $(final float fDuration)
  {
    return FadeTo.$(1f, fDuration);
  }
}
