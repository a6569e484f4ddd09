/*
 * Stand-in for libgdx's GL10: a plain replacement so the game runs under Robolectric.
 */
package com.badlogic.gdx.graphics;

public interface GL10 extends GLCommon
{
}
