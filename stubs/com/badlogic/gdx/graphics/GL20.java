/*
 * Stand-in for libgdx's GL20: a plain replacement so the game runs under Robolectric.
 */
package com.badlogic.gdx.graphics;

public interface GL20 extends GLCommon
{
}
