package com.badlogic.gdx.graphics;

/**
 * Stand-in for libgdx's GL10: a plain replacement so the game runs under Robolectric.
 */
public interface GL10 extends GLCommon
{
}
