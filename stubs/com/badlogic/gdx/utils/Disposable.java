package com.badlogic.gdx.utils;

/**
 * Stand-in for libgdx's Disposable: a plain replacement so the game runs under Robolectric.
 */
public interface Disposable
{
	void dispose();
}
