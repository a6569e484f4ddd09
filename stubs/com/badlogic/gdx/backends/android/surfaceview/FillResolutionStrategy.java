package com.badlogic.gdx.backends.android.surfaceview;

/**
 * Stand-in for libgdx's FillResolutionStrategy: a plain replacement so the game runs under
 * Robolectric; the game view always fills its parent.
 */
public class FillResolutionStrategy
{
}
