/*
 * Stand-in for libgdx's Disposable: a plain replacement so the game runs under Robolectric.
 */
package com.badlogic.gdx.utils;

public interface Disposable
{
	void dispose();
}
