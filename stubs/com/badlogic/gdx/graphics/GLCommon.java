/*
 * Stand-in for libgdx's GLCommon: a plain replacement so the game runs under Robolectric; the
 * calls do nothing.
 */
package com.badlogic.gdx.graphics;

public interface GLCommon
{
	int GL_COLOR_BUFFER_BIT = 0x4000;

	void glClear(int iMask);
}
