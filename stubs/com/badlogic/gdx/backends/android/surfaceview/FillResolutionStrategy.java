/*
 * Stand-in for libgdx's FillResolutionStrategy: a plain replacement so the game runs under
 * Robolectric; the game view always fills its parent.
 */
package com.badlogic.gdx.backends.android.surfaceview;

public class FillResolutionStrategy
{
}
