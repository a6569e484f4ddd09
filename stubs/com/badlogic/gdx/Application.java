/*
 * Stand-in for libgdx's Application: a plain replacement so the game runs under Robolectric.
 */
package com.badlogic.gdx;

/**
 * Only postRunnable is declared here; libgdx's Application declares many more methods, such as log
 * and exit.
 */
public interface Application
{
	/** Runs the runnable on the main looper before the next render; callable from any thread. */
	void postRunnable(Runnable hRunnable);
}
