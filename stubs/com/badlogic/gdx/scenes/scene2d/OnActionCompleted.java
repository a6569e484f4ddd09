/*
 * Stand-in for libgdx's OnActionCompleted: a plain replacement so the game runs under
 * Robolectric.
 */
package com.badlogic.gdx.scenes.scene2d;

public interface OnActionCompleted
{
	void completed(Action hAction);
}
